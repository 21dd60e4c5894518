/*
 * Holds a search result as plain beans. An outer wrapper extending BaseBean carries one DataBean,
 * which pairs an int total with the current rows, string lists of manufacturer, supplier and
 * specification values, and a list of name/code pairs. Each RowsBean describes one commodity with
 * min and max values for prices, stock and expiry, and every value is stored as given, with no
 * check that min does not exceed max. Getters return the stored references, so lists are shared
 * with callers; unset reference fields read as null and ints read as 0.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * Adds one payload slot to BaseBean; getData returns null until setData runs.
 */
public class SearchDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is an independent int, and nothing here ties it to rows.size(), so a total of 120
         * and a 20-element rows list can coexist.
         */
        private int total;
        /**
         * Three String lists of values gathered for the result. Each is null until set, and none
         * is kept in step with the rows.
         */
        private List<String> manufacturer;
        private List<String> supplierName;
        private List<String> specifications;
        /**
         * The field is named oneTypeCode, but its accessors are getOneTypeCodeList and
         * setOneTypeCodeList. Anything that maps by field name sees oneTypeCode, while anything
         * that maps by accessor name sees oneTypeCodeList.
         */
        private List<OneTypeCodeBean> oneTypeCode;
        private List<RowsBean> rows;

        public List<OneTypeCodeBean> getOneTypeCodeList() {
            return oneTypeCode;
        }

        public void setOneTypeCodeList(List<OneTypeCodeBean> oneTypeCodeList) {
            this.oneTypeCode = oneTypeCodeList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<String> getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(List<String> manufacturer) {
            this.manufacturer = manufacturer;
        }

        /**
         * Returns the stored list itself; check it for null before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public List<String> getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(List<String> supplierName) {
            this.supplierName = supplierName;
        }

        public List<String> getSpecifications() {
            return specifications;
        }

        public void setSpecifications(List<String> specifications) {
            this.specifications = specifications;
        }
    }

    /**
     * Declared directly inside SearchDetailsBean rather than inside DataBean, although here only
     * DataBean's rows list uses it. It extends BaseRowsBean like the order detail rows.
     * Identifiers are Strings except partnerId, an int that defaults to 0.
     */
    public static class RowsBean extends BaseRowsBean{

        private String id;
        private int partnerId;
        private String drugSkuId;
        private String drugId;
        private String commodityCode;
        /**
         * supplierId is a String here but an int in OrderDetailsBean's detail rows, so matching a
         * search row to an ordered item by supplier needs Integer.parseInt or String.valueOf.
         */
        private String supplierId;
        private String supplierName;
        private String drugName;
        private String drugCommonName;
        private String specifications;
        private String manufacturer;
        private String drugImg;
        private String packageUnit;
        private int largePackage;
        private int mediumPackage;
        /**
         * Price ranges are min and max String pairs that must be parsed before numeric comparison:
         * as text, "9.00".compareTo("10.00") is positive, because '9' sorts after '1'.
         */
        private String minUnitPrice;
        private String maxUnitPrice;
        /**
         * Stock range as ints; because both default to 0, an unset range reads as 0 to 0.
         */
        private int maxRepertory;
        private String minCommercialPrice;
        private String maxCommercialPrice;
        private String minChainPrice;
        private String maxChainPrice;
        private int minRepertory;
        /**
         * The expiry range is kept as text, so ordering by it compares strings unless the values
         * are parsed.
         */
        private String maxDateExpiration;
        private String minDateExpiration;
        private String updateTime;
        /**
         * isKill and isSpPrice are Strings, not booleans, so checking them is a string comparison;
         * killPrice and spPrice beside them are text amounts as well.
         */
        private String isKill;
        private String isSpPrice;
        private String killPrice;
        private String spPrice;
        private String commodityStatus;
        /**
         * isHistoryBuy is likewise a String flag rather than a boolean.
         */
        private String isHistoryBuy;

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

        public String getSpPrice() {
            return spPrice;
        }

        public void setSpPrice(String spPrice) {
            this.spPrice = spPrice;
        }

        public String getKillPrice() {
            return killPrice;
        }

        public void setKillPrice(String killPrice) {
            this.killPrice = killPrice;
        }

        public String getCommodityStatus() {
            return commodityStatus;
        }

        public void setCommodityStatus(String commodityStatus) {
            this.commodityStatus = commodityStatus;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        /**
         * largePackage and mediumPackage are ints, so an unset size and a real 0 read the same.
         */
        public int getLargePackage() {
            return largePackage;
        }

        public void setLargePackage(int largePackage) {
            this.largePackage = largePackage;
        }

        public String getMaxChainPrice() {
            return maxChainPrice;
        }

        public void setMaxChainPrice(String maxChainPrice) {
            this.maxChainPrice = maxChainPrice;
        }

        public String getMinCommercialPrice() {
            return minCommercialPrice;
        }

        public void setMinCommercialPrice(String minCommercialPrice) {
            this.minCommercialPrice = minCommercialPrice;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getDrugSkuId() {
            return drugSkuId;
        }

        public void setDrugSkuId(String drugSkuId) {
            this.drugSkuId = drugSkuId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getMaxRepertory() {
            return maxRepertory;
        }

        public void setMaxRepertory(int maxRepertory) {
            this.maxRepertory = maxRepertory;
        }

        public String getPackageUnit() {
            return packageUnit;
        }

        public void setPackageUnit(String packageUnit) {
            this.packageUnit = packageUnit;
        }

        public String getMaxCommercialPrice() {
            return maxCommercialPrice;
        }

        public void setMaxCommercialPrice(String maxCommercialPrice) {
            this.maxCommercialPrice = maxCommercialPrice;
        }

        public String getDrugCommonName() {
            return drugCommonName;
        }

        public void setDrugCommonName(String drugCommonName) {
            this.drugCommonName = drugCommonName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public String getMinChainPrice() {
            return minChainPrice;
        }

        public void setMinChainPrice(String minChainPrice) {
            this.minChainPrice = minChainPrice;
        }

        public String getDrugImg() {
            return drugImg;
        }

        public void setDrugImg(String drugImg) {
            this.drugImg = drugImg;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getMaxDateExpiration() {
            return maxDateExpiration;
        }

        public void setMaxDateExpiration(String maxDateExpiration) {
            this.maxDateExpiration = maxDateExpiration;
        }

        public int getMediumPackage() {
            return mediumPackage;
        }

        public void setMediumPackage(int mediumPackage) {
            this.mediumPackage = mediumPackage;
        }

        public int getMinRepertory() {
            return minRepertory;
        }

        public void setMinRepertory(int minRepertory) {
            this.minRepertory = minRepertory;
        }

        public String getMaxUnitPrice() {
            return maxUnitPrice;
        }

        public void setMaxUnitPrice(String maxUnitPrice) {
            this.maxUnitPrice = maxUnitPrice;
        }

        public String getMinDateExpiration() {
            return minDateExpiration;
        }

        public void setMinDateExpiration(String minDateExpiration) {
            this.minDateExpiration = minDateExpiration;
        }

        public String getMinUnitPrice() {
            return minUnitPrice;
        }

        public void setMinUnitPrice(String minUnitPrice) {
            this.minUnitPrice = minUnitPrice;
        }

        public String getIsHistoryBuy() {
            return isHistoryBuy;
        }

        public void setIsHistoryBuy(String isHistoryBuy) {
            this.isHistoryBuy = isHistoryBuy;
        }
    }

    /**
     * Name and code pair. Its two fields are public and also have accessors, so a direct write and
     * a setter change the same storage, and the setters do no checking beyond assignment.
     */
    public static class OneTypeCodeBean {

        public String name;
        public String typeCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
