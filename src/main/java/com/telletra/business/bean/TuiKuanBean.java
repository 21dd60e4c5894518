/*
 * Holds one payload under a data field, on top of whatever BaseBean carries. The payload is an
 * order-level record with an order id, two remark strings, an amount and a list of per-item rows.
 * Every value, prices and counts included, is kept as a String, so any arithmetic or comparison
 * has to parse it first and cope with null or non-numeric text. The nested types are plain getter
 * and setter pairs with no validation, copying or defaults, so each field stays null until
 * something sets it.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

public class TuiKuanBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back the same instance, so callers share it and
     * can change it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be built without an outer TuiKuanBean instance, which a
     * reflection-based mapper such as Gson needs; if it is filled that way, field names must match
     * the payload keys.
     */
    public static class DataBean {

        private String orderId;
        private String backRemark;
        /**
         * Order-level amount as text; it is a separate field from the backPrice on each
         * CommodityBean, and nothing here keeps it equal to their sum.
         */
        private String backPrice;
        private String additionalRemarks;
        /**
         * The setter stores and the getter returns the same list reference; null and empty are
         * both possible and are treated no differently here.
         */
        private List<CommodityBean> commodity;

        public String getBackRemark() {
            return backRemark;
        }

        public void setBackRemark(String backRemark) {
            this.backRemark = backRemark;
        }

        public String getAdditionalRemarks() {
            return additionalRemarks;
        }

        public void setAdditionalRemarks(String additionalRemarks) {
            this.additionalRemarks = additionalRemarks;
        }

        public String getBackPrice() {
            return backPrice;
        }

        public void setBackPrice(String backPrice) {
            this.backPrice = backPrice;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<CommodityBean> getCommodity() {
            return commodity;
        }

        public void setCommodity(List<CommodityBean> commodity) {
            this.commodity = commodity;
        }

        /**
         * One item row; extending BaseRowsBean lets it be passed where a BaseRowsBean is expected,
         * such as the List<BaseRowsBean> that ButtomFragment gives
         * HomeYaoPinRecordAdapter.setData.
         */
        public static class CommodityBean extends BaseRowsBean{

            private String commodityId;
            /**
             * Prices and quantities from here on are text, so compare them only after parsing: as
             * Strings, "10" sorts before "9".
             */
            private String actualPrice;
            private String commodityNumber;
            private String backNumber;
            /**
             * Shares its name with DataBean.backPrice but is its own field on each row; the two
             * are not linked.
             */
            private String backPrice;
            /**
             * Kept as raw text; no date parsing or format is applied in this class.
             */
            private String dateExpiration;
            private String drugCommonName;
            private String drugImg;
            private String drugName;
            private String largePackage;
            private String manufacturer;
            private String mediumPackage;
            private String specifications;
            private String supplierName;

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getActualPrice() {
                return actualPrice;
            }

            public void setActualPrice(String actualPrice) {
                this.actualPrice = actualPrice;
            }

            public String getCommodityNumber() {
                return commodityNumber;
            }

            public void setCommodityNumber(String commodityNumber) {
                this.commodityNumber = commodityNumber;
            }

            public String getBackNumber() {
                return backNumber;
            }

            public void setBackNumber(String backNumber) {
                this.backNumber = backNumber;
            }

            public String getBackPrice() {
                return backPrice;
            }

            public void setBackPrice(String backPrice) {
                this.backPrice = backPrice;
            }

            public String getDateExpiration() {
                return dateExpiration;
            }

            public void setDateExpiration(String dateExpiration) {
                this.dateExpiration = dateExpiration;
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

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getLargePackage() {
                return largePackage;
            }

            public void setLargePackage(String largePackage) {
                this.largePackage = largePackage;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public String getMediumPackage() {
                return mediumPackage;
            }

            public void setMediumPackage(String mediumPackage) {
                this.mediumPackage = mediumPackage;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }
        }
    }
}
