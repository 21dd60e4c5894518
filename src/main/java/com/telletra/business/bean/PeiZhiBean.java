package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Response of shoppingTrolley/getDeliveryLimit: the minimum order amount and the amount above
 * which postage is free. data is null until it is set.
 */
public class PeiZhiBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either field is null when its key is missing, and Float.valueOf(null) throws
     * NullPointerException.
     */
    public static class DataBean {
        /**
         * Kept as text: the cart shows it as it is and parses it with Float.valueOf.
         */
        private String orderThresholdPrice;
        /**
         * Also text; compare parsed numbers, since as text "9" sorts after "10".
         */
        private String exemptionPostagePrice;

        public String getOrderThresholdPrice() {
            return orderThresholdPrice;
        }

        public void setOrderThresholdPrice(String orderThresholdPrice) {
            this.orderThresholdPrice = orderThresholdPrice;
        }

        public String getExemptionPostagePrice() {
            return exemptionPostagePrice;
        }

        public void setExemptionPostagePrice(String exemptionPostagePrice) {
            this.exemptionPostagePrice = exemptionPostagePrice;
        }
    }
}
