/*
 * Holds one page of order rows in two levels of nesting: the outer holder, then DataBean, then the
 * rows list. A reader walks getData().getRows() and must check both levels for null. Each RowsBean
 * is a flat record whose numeric statuses are ints that read 0 when unset, while ids, money and
 * times stay text. No method here derives or validates anything; each getter returns what its
 * setter stored.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * order/list answer: data holds one page of orders.
 */
public class OrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * rows is the page content only; DataBean has no total or page-number fields of its own.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One order row. orderImages is a comma-separated list of image addresses; payType 1 is
         * paid online, otherwise wire transfer (ottId, ottStatus 0/1/2, failMsg).
         */
        public static class RowsBean extends BaseRowsBean {

            private String orderId;
            private String orderTime;
            /**
             * A reader splits orderImages on commas. "".split(",") yields one empty element, not
             * zero, so an empty string still gives one image slot.
             */
            private String orderImages;
            /**
             * payPrice is text, so a null or non-numeric value fails only where a caller parses
             * it, not here.
             */
            private String payPrice;
            private int commodityKindNumber;
            private int commodityNumber;
            /**
             * isAllBack is text, not a boolean, so a reader must compare it against the exact
             * string it holds.
             */
            private String isAllBack;
            /**
             * orderStatus, payEndTime, payType and deliveryStatus are ints, so an unset value
             * reads 0. An unset payType of 0 therefore falls into the non-online branch described
             * above.
             */
            private int orderStatus;
            private int payEndTime;
            private int payType;
            private String ottId;
            /**
             * ottStatus is text even though its values are 0, 1 or 2. Compare it with "0", "1" or
             * "2" using equals; comparing it with an Integer never matches.
             */
            private String ottStatus;
            private String failMsg;
            private int deliveryStatus;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getOrderImages() {
                return orderImages;
            }

            public void setOrderImages(String orderImages) {
                this.orderImages = orderImages;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public int getCommodityKindNumber() {
                return commodityKindNumber;
            }

            public void setCommodityKindNumber(int commodityKindNumber) {
                this.commodityKindNumber = commodityKindNumber;
            }

            public int getCommodityNumber() {
                return commodityNumber;
            }

            public void setCommodityNumber(int commodityNumber) {
                this.commodityNumber = commodityNumber;
            }

            public String getIsAllBack() {
                return isAllBack;
            }

            public void setIsAllBack(String isAllBack) {
                this.isAllBack = isAllBack;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getPayEndTime() {
                return payEndTime;
            }

            public void setPayEndTime(int payEndTime) {
                this.payEndTime = payEndTime;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getOttId() {
                return ottId;
            }

            public void setOttId(String ottId) {
                this.ottId = ottId;
            }

            public String getOttStatus() {
                return ottStatus;
            }

            public void setOttStatus(String ottStatus) {
                this.ottStatus = ottStatus;
            }

            public String getFailMsg() {
                return failMsg;
            }

            public void setFailMsg(String failMsg) {
                this.failMsg = failMsg;
            }

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(int deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }
        }
    }
}
