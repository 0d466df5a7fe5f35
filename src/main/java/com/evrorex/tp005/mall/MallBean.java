package com.evrorex.tp005.mall;

/**
 * 商品
 */
public class MallBean {
	public String itemid;
	public String title;
	public String price;
	public String thumb;
}
