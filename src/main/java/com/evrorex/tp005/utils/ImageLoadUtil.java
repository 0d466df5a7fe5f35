package com.evrorex.tp005.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 图片加载（Universal Image Loader），加载中、无地址和失败时显示 defaultRes
 */
public class ImageLoadUtil {

	public void display(String url, ImageView imageView, int defaultRes) {
		ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes).build());
	}

	/** 圆形显示 */
	public void displayYuan(String url, ImageView imageView, int defaultRes) {
		ImageLoader.getInstance().displayImage(url, imageView,
				options(defaultRes).displayer(new CircleBitmapDisplayer()).build());
	}

	public static DisplayImageOptions.Builder options(int defaultRes) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes).cacheInMemory(true).cacheOnDisk(true);
	}
}
