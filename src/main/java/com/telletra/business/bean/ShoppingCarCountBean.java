package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Response of shoppingTrolley/count. data is null until it is set.
 */
public class ShoppingCarCountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text: callers show it as it is or parse it with Integer.valueOf.
         */
        private String validCommodityCount;

        /**
         * Integer.valueOf("3") gives 3, but "", null or "3.0" throw NumberFormatException.
         */
        public String getValidCommodityCount() {
            return validCommodityCount;
        }

        public void setValidCommodityCount(String validCommodityCount) {
            this.validCommodityCount = validCommodityCount;
        }
    }
}
