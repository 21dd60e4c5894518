/*
 * Lists sibling offers of one drug as flat DataBean rows, each with its own commodityId, expiry
 * text, price text and stock count. data is kept by reference and reads null until set.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * Response of commodity/otherCommodity: the other offers (expiry batches) of the same drug.
 */
public class OtherDrugBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseRowsBean {
        private String commodityId;
        private String dateExpiration;
        private String price;
        /**
         * repertory is an int, so an unset stock reads 0 and looks the same as sold out. price and
         * dateExpiration stay text and are parsed or compared by the caller.
         */
        private int repertory;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getDateExpiration() {
            return dateExpiration;
        }

        public void setDateExpiration(String dateExpiration) {
            this.dateExpiration = dateExpiration;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getRepertory() {
            return repertory;
        }

        public void setRepertory(int repertory) {
            this.repertory = repertory;
        }
    }
}
