package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Response of shoppingTrolley/add and shoppingTrolley/updateCommodityNumber. data is the amount of
 * the commodity now in the cart; an int, so a missing value reads as 0.
 */
public class AddShoppingBean extends BaseBean {

    /**
     * Read by Gson from the data field; a JSON null also leaves 0.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
