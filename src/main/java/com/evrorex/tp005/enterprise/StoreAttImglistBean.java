package com.evrorex.tp005.enterprise;

/**
 * 商家的商品图（EnterpriseBean.mall_thumb 的一项）
 */
public class StoreAttImglistBean {
}
