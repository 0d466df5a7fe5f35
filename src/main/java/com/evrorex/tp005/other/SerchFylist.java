package com.evrorex.tp005.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.base.BasePager;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;

/**
 * 搜索资讯：标题含关键字的资讯
 */
public class SerchFylist extends Activity implements BasePager.RequestCallback {
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_search);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BasePager.request(SerchFylist.this, new RequestParams("act", "list", "mid", "21", "kw", ((EditText) findViewById(R.id.kw)).getText().toString()), SerchFylist.this);
			}
		});
	}

	@Override
	public void onfinish(String content) {
		adapter.clear();
		for (ArticleListBean bean : JSON.parseArray(content, ArticleListBean.class)) {
			adapter.add(bean.title);
		}
	}
}
