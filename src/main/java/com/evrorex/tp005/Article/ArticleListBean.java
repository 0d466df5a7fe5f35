package com.evrorex.tp005.Article;

/**
 * 资讯
 */
public class ArticleListBean {
	public String itemid;
	public String title;
	public String introduce;
	public String copyfrom;
	/** 发布时间，Unix 秒 */
	public String addtime;
	public String comment;
	/** "1" 为置顶 */
	public String top;
	public String thumb;
	public String content;
}
