package com.evrorex.tp005.shoppingcart;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.evrorex21829ys.templte.R;

/**
 * 购物车
 */
public class ShoppingCart extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_show);
		((TextView) findViewById(R.id.title)).setText(R.string.anniu4);
	}
}
