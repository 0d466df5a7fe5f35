package com.evrorex.tp005.Personal_Center;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.evrorex21829ys.templte.R;

/**
 * 个人中心
 */
public class Center_Index extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_show);
		((TextView) findViewById(R.id.title)).setText(R.string.anniu5);
	}
}
