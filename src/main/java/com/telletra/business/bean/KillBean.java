/*
 * Holds a list of item rows that have activity, price, quantity and validity-window fields. Both
 * the outer holder and each row extend BaseRowsBean. As in the other beans, setters store
 * references and getters return them unchanged with no checks. Unlike the HomeBean rows, these
 * type price as BigDecimal, times as Date and most quantities as Integer.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseRowsBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseRowsBean itself and also holds rows that extend it, so the inherited members exist
 * both on the holder and on each row; data starts null until setData is called.
 */
public class KillBean extends BaseRowsBean {
    private List<DataBean> data;

    /**
     * Returns the live list, not a copy, so callers that change it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseRowsBean{
        private String describe;
        private String commodityId;
        private String drugImg;
        private String drugCommonName;
        private String manufacturer;
        /**
         * Boxed Integer, like customerLimitedQuantity and killQuantity, so it can be null;
         * unboxing a null into an int throws a NullPointerException.
         */
        private Integer allQuantity;
        /**
         * The only quantity kept as a String; it must be parsed before it can be compared with the
         * Integer quantities.
         */
        private String leastQuantity;
        /**
         * BigDecimal holds the price without binary rounding, for example 9.90 stays exactly 9.90;
         * null when unset.
         */
        private BigDecimal killPrice;
        /**
         * java.util.Date is mutable and is stored by reference, so changing the passed Date later
         * also changes this row; nothing checks that the start time comes before the end time.
         */
        private Date validStartTime;
        private Date validEndTime;
        private String activityId;
        private Integer customerLimitedQuantity;
        private Integer killQuantity;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public Integer getAllQuantity() {
            return allQuantity;
        }

        public void setAllQuantity(Integer allQuantity) {
            this.allQuantity = allQuantity;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public Integer getCustomerLimitedQuantity() {
            return customerLimitedQuantity;
        }

        public void setCustomerLimitedQuantity(Integer customerLimitedQuantity) {
            this.customerLimitedQuantity = customerLimitedQuantity;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDrugCommonName() {
            return drugCommonName;
        }

        public void setDrugCommonName(String drugCommonName) {
            this.drugCommonName = drugCommonName;
        }

        public String getDrugImg() {
            return drugImg;
        }

        public void setDrugImg(String drugImg) {
            this.drugImg = drugImg;
        }

        public BigDecimal getKillPrice() {
            return killPrice;
        }

        public void setKillPrice(BigDecimal killPrice) {
            this.killPrice = killPrice;
        }

        public Integer getKillQuantity() {
            return killQuantity;
        }

        public void setKillQuantity(Integer killQuantity) {
            this.killQuantity = killQuantity;
        }

        public String getLeastQuantity() {
            return leastQuantity;
        }

        public void setLeastQuantity(String leastQuantity) {
            this.leastQuantity = leastQuantity;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public Date getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(Date validEndTime) {
            this.validEndTime = validEndTime;
        }

        public Date getValidStartTime() {
            // Returns the same Date object the setter received, so changing it through this getter
            // also changes the row.
            return validStartTime;
        }

        public void setValidStartTime(Date validStartTime) {
            this.validStartTime = validStartTime;
        }
    }
}
