package com.evrorex.tp005.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 列表适配器的基类：持有数据（不复制，追加后 notifyDataSetChanged 即可显示）
 */
public abstract class MyBaseAdapter<T, Q> extends BaseAdapter {
	protected List<T> mDatas;
	protected DisplayImageOptions mOptions;

	public MyBaseAdapter(List<T> mDatas, Context context) {
		this.mDatas = mDatas;
		mOptions = ImageLoadUtil.options(R.drawable.defaultbj).build();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
