/*
 * Holds one response as a tree of plain value objects: the outer object carries a DataBean, which
 * carries an int total and a list of RowsBean entries. Each RowsBean is a flat set of item fields
 * with a getter and a setter per field. No method here computes or validates anything; each one
 * reads or replaces a single field, so values are exactly what was last assigned. The outer class
 * extends BaseBean and each row extends BaseRowsBean, so members inherited from those types travel
 * with these objects too.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

public class SearchDetailsChildBean extends BaseBean {

    /**
     * Null until setData is called; no default DataBean is created, so a caller that chains
     * getData().getRows() must handle the null case.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer SearchDetailsChildBean instance and
     * holds no reference to one.
     */
    public static class DataBean {

        /**
         * Kept apart from rows: nothing ties total to rows.size(), so a total of 40 can sit beside
         * a list of 10 rows. Reads as 0 when never set.
         */
        private int total;
        /**
         * Null until set. The getter returns this same list and the setter stores the reference it
         * is given, so adding to or removing from the list changes what every holder of this
         * DataBean sees.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }


        /**
         * Static nested row type; because it extends BaseRowsBean, a list of these can be passed
         * to code written against that base type.
         */
        public static class RowsBean extends BaseRowsBean {

            /**
             * Stored and returned as plain text with no parsing, so any comparison or formatting
             * of the date is left to callers.
             */
            private String dateExpiration;
            /**
             * Numeric fields declared int start at 0, so a row whose number was never assigned
             * looks the same as one explicitly set to 0.
             */
            private int number;
            private String drugId;
            private String drugName;
            private String drugCommonName;
            private String drugImg;
            private String manufacturer;
            /**
             * drugSkuId, commodityCode and id are three separate strings; none is derived from
             * another, and setting one leaves the others unchanged.
             */
            private String drugSkuId;
            private String commodityCode;
            private String specifications;
            private String packageUnit;
            private int mediumPackage;
            private int largePackage;
            /**
             * supplierId is a String in this row, while ShoppingBean's cart rows declare
             * supplierId as int, so matching the two needs a conversion.
             */
            private String supplierId;
            private String supplierName;
            private String id;
            private String updateTime;
            private int shelveStatus;
            private int partnerId;
            private String commodityId;
            private int repertory;
            private int salesVolume;
            /**
             * The three prices are Strings, so arithmetic needs parsing first; for example "12.50"
             * must be converted to a number before it can be added to another price.
             */
            private String unitPrice;
            private String chainPrice;
            private String commercialPrice;
            /**
             * isRetail and commodityStatus are Strings in this row, whereas ShoppingBean declares
             * commodityStatus as an int.
             */
            private String isRetail;
            private String commodityStatus;
            /**
             * minNum and maxNum are stored as given; these setters do not check any relation
             * between them, such as minNum being no larger than maxNum.
             */
            private int minNum;
            private int maxNum;

            public int getMinNum() {
                return minNum;
            }

            public void setMinNum(int minNum) {
                this.minNum = minNum;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public String getCommodityStatus() {
                return commodityStatus;
            }

            public void setCommodityStatus(String commodityStatus) {
                this.commodityStatus = commodityStatus;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getDrugId() {
                return drugId;
            }

            public void setDrugId(String drugId) {
                this.drugId = drugId;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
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

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public String getDrugSkuId() {
                return drugSkuId;
            }

            public void setDrugSkuId(String drugSkuId) {
                this.drugSkuId = drugSkuId;
            }

            public String getCommodityCode() {
                return commodityCode;
            }

            public void setCommodityCode(String commodityCode) {
                this.commodityCode = commodityCode;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getPackageUnit() {
                return packageUnit;
            }

            public void setPackageUnit(String packageUnit) {
                this.packageUnit = packageUnit;
            }

            public int getMediumPackage() {
                return mediumPackage;
            }

            public void setMediumPackage(int mediumPackage) {
                this.mediumPackage = mediumPackage;
            }

            public int getLargePackage() {
                return largePackage;
            }

            public void setLargePackage(int largePackage) {
                this.largePackage = largePackage;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getShelveStatus() {
                return shelveStatus;
            }

            public void setShelveStatus(int shelveStatus) {
                this.shelveStatus = shelveStatus;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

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

            public int getRepertory() {
                return repertory;
            }

            public void setRepertory(int repertory) {
                this.repertory = repertory;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getChainPrice() {
                return chainPrice;
            }

            public void setChainPrice(String chainPrice) {
                this.chainPrice = chainPrice;
            }

            public String getCommercialPrice() {
                return commercialPrice;
            }

            public void setCommercialPrice(String commercialPrice) {
                this.commercialPrice = commercialPrice;
            }

            /**
             * The getter keeps the is-prefix because the field is a String named isRetail rather
             * than a boolean, so the bean property name is isRetail.
             */
            public String getIsRetail() {
                return isRetail;
            }

            public void setIsRetail(String isRetail) {
                this.isRetail = isRetail;
            }
        }
    }
}
