package com.evrorex.tp005.mall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.base.BasePager;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;

/**
 * 商城分类下的商品列表（extras：id 分类，name 分类名）
 */
public class MallList extends Activity implements BasePager.RequestCallback {
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_list);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		BasePager.request(this, new RequestParams("act", "list", "mid", "16", "catid", getIntent().getStringExtra("id")), this);
	}

	@Override
	public void onfinish(String content) {
		for (MallBean bean : JSON.parseArray(content, MallBean.class)) {
			adapter.add(bean.title + "  ¥" + bean.price);
		}
	}
}
