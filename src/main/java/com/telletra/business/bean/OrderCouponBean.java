package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Response of coupon/usedCoupon: data is the total price after the coupon, as text.
 */
public class OrderCouponBean extends BaseBean {

    /**
     * Text, not a number: parse it before any sum or comparison.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
