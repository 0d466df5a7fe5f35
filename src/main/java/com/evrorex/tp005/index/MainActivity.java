package com.evrorex.tp005.index;

import android.app.Activity;
import android.os.Bundle;

import com.evrorex.tp005.pager.Index;

/**
 * 启动页：显示首页
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Index index = new Index(this);
		setContentView(index.initView());
		index.setOnclick();
	}
}
