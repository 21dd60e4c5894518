package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Response of commodity/checkKillActivity: data above 0 means the customer already joined the
 * flash sale.
 */
public class DrugCheckKillBean extends BaseBean {
    /**
     * A missing data also reads as 0, the same as not joined.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
