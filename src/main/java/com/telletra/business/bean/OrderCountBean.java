/*
 * Holds six int order counters in one DataBean, which is wrapped by a BaseBean subclass. Each
 * counter defaults to 0, and nothing relates them to each other, so allCount holds whatever was
 * set rather than a sum of the others.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * data stays null until setData is called, so callers must check it before reading any count.
 */
public class OrderCountBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive ints start at 0, so a counter that was never filled in cannot be told apart
         * from a real count of zero.
         */
        private int waitPayCount;
        private int payCount;
        private int outOfTheLibraryCount;
        private int deliveryCount;
        private int endCount;
        /**
         * Set on its own; no code here keeps it equal to, or at least as large as, the other five
         * counts.
         */
        private int allCount;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getPayCount() {
            return payCount;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public int getOutOfTheLibraryCount() {
            return outOfTheLibraryCount;
        }

        public void setOutOfTheLibraryCount(int outOfTheLibraryCount) {
            this.outOfTheLibraryCount = outOfTheLibraryCount;
        }

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public void setDeliveryCount(int deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public int getEndCount() {
            return endCount;
        }

        public void setEndCount(int endCount) {
            this.endCount = endCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }
    }
}
