/*
 * A BaseBean subclass that wraps a DataBean of twelve String fields. Callers reach the fields
 * through getData(), which returns null until setData is called. Every value, including the
 * is-prefixed ones and the price fields, is held as text with no parsing or checks, so callers
 * must compare strings or parse them themselves.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

public class DrugActivityDetailsBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested static class, so it can be built without an outer DrugActivityDetailsBean.
     */
    public static class DataBean {
        /**
         * Kept as a String, so a caller needs to parse it to compare it with a numeric quantity.
         */
        private String customerLimitedQuantity;
        private String giftAId;
        private String giftRule;
        /**
         * The is-prefixed fields are Strings rather than booleans, so tests on them are string
         * comparisons, and any of them may be null.
         */
        private String isGift;
        private String isKill;
        private String isSpPrice;
        private String isWithCount;
        private String isWithQuto;
        private String killAId;
        /**
         * Price values stay strings here, and no rounding or number format is applied.
         */
        private String killPrice;
        private String spPrice;
        private String withRule;

        public String getCustomerLimitedQuantity() {
            return customerLimitedQuantity;
        }

        public void setCustomerLimitedQuantity(String customerLimitedQuantity) {
            this.customerLimitedQuantity = customerLimitedQuantity;
        }

        public String getGiftAId() {
            return giftAId;
        }

        public void setGiftAId(String giftAId) {
            this.giftAId = giftAId;
        }

        public String getGiftRule() {
            return giftRule;
        }

        public void setGiftRule(String giftRule) {
            this.giftRule = giftRule;
        }

        public String getIsGift() {
            return isGift;
        }

        public void setIsGift(String isGift) {
            this.isGift = isGift;
        }

        public String getIsKill() {
            return isKill;
        }

        public void setIsKill(String isKill) {
            this.isKill = isKill;
        }

        public String getIsSpPrice() {
            return isSpPrice;
        }

        public void setIsSpPrice(String isSpPrice) {
            this.isSpPrice = isSpPrice;
        }

        public String getIsWithCount() {
            return isWithCount;
        }

        public void setIsWithCount(String isWithCount) {
            this.isWithCount = isWithCount;
        }

        public String getIsWithQuto() {
            return isWithQuto;
        }

        public void setIsWithQuto(String isWithQuto) {
            this.isWithQuto = isWithQuto;
        }

        public String getKillAId() {
            return killAId;
        }

        public void setKillAId(String killAId) {
            this.killAId = killAId;
        }

        public String getKillPrice() {
            return killPrice;
        }

        public void setKillPrice(String killPrice) {
            this.killPrice = killPrice;
        }

        public String getSpPrice() {
            return spPrice;
        }

        public void setSpPrice(String spPrice) {
            this.spPrice = spPrice;
        }

        public String getWithRule() {
            return withRule;
        }

        public void setWithRule(String withRule) {
            this.withRule = withRule;
        }
    }
}
