package com.evrorex.tp005.utils;

import android.content.Context;

public class Dp2pxUtil {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
