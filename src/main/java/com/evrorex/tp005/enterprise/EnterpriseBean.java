package com.evrorex.tp005.enterprise;

import java.util.List;

/**
 * 入驻商家
 */
public class EnterpriseBean {
	public String userid;
	public String company;
	public String thumb;
	public String bgimg;
	public String fans;
	public String logintime;
	public String area;
	public String address;
	public String new_title;
	public String agree;
	public List<StoreAttImglistBean> mall_thumb;
}
