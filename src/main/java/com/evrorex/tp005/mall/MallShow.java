package com.evrorex.tp005.mall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.base.BasePager;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;

/**
 * 商品详情（extra：id 商品）
 */
public class MallShow extends Activity implements BasePager.RequestCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_show);
		BasePager.request(this, new RequestParams("act", "show", "mid", "16", "itemid", getIntent().getStringExtra("id")), this);
	}

	@Override
	public void onfinish(String content) {
		for (MallBean bean : JSON.parseArray(content, MallBean.class)) {
			((TextView) findViewById(R.id.title)).setText(bean.title);
			((TextView) findViewById(R.id.text)).setText("¥" + bean.price);
		}
	}
}
