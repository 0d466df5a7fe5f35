package com.evrorex.tp005.domain;

/**
 * 广告（轮播图）
 */
public class Def1LbtBean {
	public String title;
	public String thumb;

	public String getThumb() {
		return thumb;
	}
}
