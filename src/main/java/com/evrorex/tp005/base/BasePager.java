package com.evrorex.tp005.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.Executors;

/**
 * 主页面的基类：视图、数据请求和回调
 */
public abstract class BasePager {
	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		// AsyncHttpClient shares one HttpContext between its requests, and a request running beside
		// another can read the other's released connection from it and fail: send one at a time.
		client.setThreadPool(Executors.newSingleThreadExecutor());
	}

	protected Context context;
	protected GetRes gRes;
	protected ImageLoadUtil imageLoadUtil;

	public BasePager(Context context) {
		this.context = context;
		gRes = new GetRes(context);
		imageLoadUtil = new ImageLoadUtil();
	}

	public abstract View initView();

	public abstract void inData(int position);

	public abstract void setOnclick();

	/** 每个请求的应答，threadName 为发请求时给的名字 */
	protected abstract void onfinish(String content, String threadName);

	protected void setRequst(RequestParams params, final String threadName) {
		request(context, params, new RequestCallback() {

			@Override
			public void onfinish(String content) {
				BasePager.this.onfinish(content, threadName);
			}
		});
	}

	/** 向接口发请求（接口地址是字符串 api_url），把应答交给 callback；各页面都经过这里 */
	public static void request(Context context, RequestParams params, final RequestCallback callback) {
		client.get(context.getString(R.string.api_url), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				callback.onfinish(content);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
			}
		});
	}

	public interface RequestCallback {
		void onfinish(String content);
	}

	protected void alertToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** 按名字取资源 id */
	public static class GetRes {
		private Context context;

		public GetRes(Context context) {
			this.context = context;
		}

		public int getLayoutId(String name) {
			return context.getResources().getIdentifier(name, "layout", context.getPackageName());
		}

		public int getViewId(String name) {
			return context.getResources().getIdentifier(name, "id", context.getPackageName());
		}
	}
}
