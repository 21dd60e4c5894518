/*
 * Status of a submitted order, wrapped in a BaseBean answer. The DataBean carries the status, how
 * and how much to pay, the time left to pay, any failure text and the order code.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Response of order/statusInfo. status: 1 waiting, 2 submitted, 12 failed, 3 done. payType 1 is
 * online, any other value offline. payEndTime is the time left to pay, in milliseconds.
 */
public class CommitOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A status of 0 (the default when absent) matches none of the listed codes. Callers must
         * treat it as unknown.
         */
        private int status;
        /**
         * Absent reads as 0, which the rule above counts as offline.
         */
        private int payType;
        /**
         * Kept as text. Any amount arithmetic needs parsing first.
         */
        private String payPrice;
        /**
         * A long in milliseconds. For example, 90000 means 1 minute 30 seconds left to pay.
         */
        private long payEndTime;
        /**
         * Text to show when the status is failed. It may be null otherwise.
         */
        private String failMsg;
        private String orderCode;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public long getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(long payEndTime) {
            this.payEndTime = payEndTime;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
