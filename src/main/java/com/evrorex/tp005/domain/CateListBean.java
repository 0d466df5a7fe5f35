package com.evrorex.tp005.domain;

/**
 * 栏目（分类）
 */
public class CateListBean {
	public String catid;
	public String catname;
	public String name;
	public String introduce;
	public String thumb;
}
