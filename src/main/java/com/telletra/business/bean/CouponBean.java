/*
 * Coupons on offer, wrapped in a BaseBean answer. Each DataBean row inherits name and codeType
 * from BaseRowsBean. It adds ids, an int type, three BigDecimal amounts, two nullable counts and a
 * validity window as Date.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 可领取的优惠券
 */
public class CouponBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseRowsBean {
        private String couponId;
        private String activityId;
        /**
         * An int, so an absent type reads as 0.
         */
        private int type;
        /**
         * The BigDecimal amounts keep exact decimals. equals also compares scale (1.0 is not equal
         * to 1.00), so compareTo is the way to compare values.
         */
        private BigDecimal usedAmount;
        private BigDecimal withAmount;
        private BigDecimal quota;
        /**
         * Boxed Integers, so an absent count is null. Unboxing one into an int throws
         * NullPointerException, and this must be checked first.
         */
        private Integer customerGetCount;
        private Integer customerCount;
        /**
         * The getters return the stored Date objects themselves. Because Date is mutable, a caller
         * changing one changes the bean.
         */
        private Date validStartTime;
        private Date validEndTime;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BigDecimal getUsedAmount() {
            return usedAmount;
        }

        public void setUsedAmount(BigDecimal usedAmount) {
            this.usedAmount = usedAmount;
        }

        public BigDecimal getWithAmount() {
            return withAmount;
        }

        public void setWithAmount(BigDecimal withAmount) {
            this.withAmount = withAmount;
        }

        public BigDecimal getQuota() {
            return quota;
        }

        public void setQuota(BigDecimal quota) {
            this.quota = quota;
        }

        public Integer getCustomerGetCount() {
            return customerGetCount;
        }

        public void setCustomerGetCount(Integer customerGetCount) {
            this.customerGetCount = customerGetCount;
        }

        public Integer getCustomerCount() {
            return customerCount;
        }

        public void setCustomerCount(Integer customerCount) {
            this.customerCount = customerCount;
        }

        public Date getValidStartTime() {
            return validStartTime;
        }

        public void setValidStartTime(Date validStartTime) {
            this.validStartTime = validStartTime;
        }

        public Date getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(Date validEndTime) {
            this.validEndTime = validEndTime;
        }
    }
}
