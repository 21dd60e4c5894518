/*
 * A plain holder, not a BaseBean subclass, that pairs a commodity id with a count, an index and
 * the linkDetail flag, which are all set and read through setters and getters.
 */
package com.telletra.business.bean;

public class AddOrDeleteShoppingCarBean {
    private  boolean linkDetail;//是否跳转药品详情  true 跳转

    private String commodityId;
    /**
     * An int, so it reads 0 until it is set.
     */
    private int commodityNumber;
    /**
     * Also defaults to 0, which is a valid list index, so an unset index cannot be told apart from
     * 0.
     */
    private int index;
    public boolean isLinkDetail() {
        return linkDetail;
    }

    public void setLinkDetail(boolean linkDetail) {
        this.linkDetail = linkDetail;
    }
    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getCommodityNumber() {
        return commodityNumber;
    }

    public void setCommodityNumber(int commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
