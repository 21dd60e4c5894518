/*
 * A BaseBean subclass whose data field holds one DataBean with the fields of a single item. The
 * DataBean mixes Strings, ints, raw Object fields and a list of strings, and every accessor reads
 * or writes one field. Prices, dates and status fields are held as text, so any arithmetic or date
 * logic must parse them first. The Object fields keep whatever value was assigned, so readers must
 * check the runtime type before casting. The int fields start at 0, so an unset count cannot be
 * told apart from a real zero.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

import java.util.List;

public class DrugDetailsBean extends BaseBean{

    /**
     * Null until setData is called, so getData() callers must check for null before reading
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can exist without an enclosing DrugDetailsBean.
     */
    public static class DataBean {
        /**
         * Held as text, so comparing or sorting by it needs parsing first.
         */
        private String productionDate;
        /**
         * An int, so it reads 0 when never set.
         */
        private int shopCarCommodityNum;
        private String commodityStatus;
        private String commodityStatusStr;
        /**
         * The String price fields carry no number type, so adding or comparing them means parsing,
         * which fails on null or non-numeric text.
         */
        private String price;
        private String commodityId;
        private String commodityCode;
        private String drugId;
        private String drugSkuId;
        private String supplierId;
        private String supplierName;
        private String productionBatch;
        private String dateExpiration;
        private String supplierPrice;
        /**
         * Defaults to 0, the same value as an explicit zero.
         */
        private int repertory;
        private String drugName;
        private String drugCommonName;
        private String drugImg;
        private String manufacturer;
        private String manufacturerShort;
        private String approveNumber;
        /**
         * Object fields keep any assigned value unchanged; readers must check with instanceof
         * before casting, and the value may be null.
         */
        private Object approveEndTime;
        private String recipeType;
        /**
         * typeCode, name, parentCodeName and parentCode are all Object, so getName() does not
         * return a String even though the name suggests one.
         */
        private Object typeCode;
        private Object name;
        private Object parentCodeName;
        private Object parentCode;
        private String dosageForm;
        private Object drugEnName;
        private Object appearance;
        private Object taxNumber;
        private Object taxName;
        private Object brand;
        private Object bases;
        private String majorFunctions;
        private Object untowardEffect;
        private Object taboo;
        private String store;
        private Object warnings;
        private Object drugInteractions;
        private String drugSkuCode;
        private String specifications;
        private String packageUnit;
        /**
         * mediumPackage and largePackage are ints that default to 0 when unset; code that divides
         * by them must handle 0.
         */
        private int mediumPackage;
        private int largePackage;
        private String usageDosage;
        private Object barCode;
        /**
         * The view fields from frontView to unpackConstitutionalView are plain Strings with no
         * format checks here, and any of them may be null.
         */
        private String frontView;
        private String rearView;
        private String bi45View;
        private String barCodeImg;
        private String unpackView;
        private String specificationView;
        private String leftView;
        private String rightView;
        private String topView;
        private String downloadView;
        private String unpackRearView;
        private String unpackConstitutionalView;
        /**
         * Held as a String rather than a boolean, so tests on it compare text.
         */
        private String isRetail;
        /**
         * Null until set; the list is stored as passed, so callers should check for null before
         * iterating.
         */
        private List<String> imgArr;

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public int getShopCarCommodityNum() {
            return shopCarCommodityNum;
        }

        public void setShopCarCommodityNum(int shopCarCommodityNum) {
            this.shopCarCommodityNum = shopCarCommodityNum;
        }

        public String getCommodityStatus() {
            return commodityStatus;
        }

        public void setCommodityStatus(String commodityStatus) {
            this.commodityStatus = commodityStatus;
        }

        public String getCommodityStatusStr() {
            return commodityStatusStr;
        }

        public void setCommodityStatusStr(String commodityStatusStr) {
            this.commodityStatusStr = commodityStatusStr;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getDrugSkuId() {
            return drugSkuId;
        }

        public void setDrugSkuId(String drugSkuId) {
            this.drugSkuId = drugSkuId;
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

        public String getProductionBatch() {
            return productionBatch;
        }

        public void setProductionBatch(String productionBatch) {
            this.productionBatch = productionBatch;
        }

        public String getDateExpiration() {
            return dateExpiration;
        }

        public void setDateExpiration(String dateExpiration) {
            this.dateExpiration = dateExpiration;
        }

        public String getSupplierPrice() {
            return supplierPrice;
        }

        public void setSupplierPrice(String supplierPrice) {
            this.supplierPrice = supplierPrice;
        }

        public int getRepertory() {
            return repertory;
        }

        public void setRepertory(int repertory) {
            this.repertory = repertory;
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

        public String getManufacturerShort() {
            return manufacturerShort;
        }

        public void setManufacturerShort(String manufacturerShort) {
            this.manufacturerShort = manufacturerShort;
        }

        public String getApproveNumber() {
            return approveNumber;
        }

        public void setApproveNumber(String approveNumber) {
            this.approveNumber = approveNumber;
        }

        /**
         * Returns Object, which callers must check and cast themselves.
         */
        public Object getApproveEndTime() {
            return approveEndTime;
        }

        public void setApproveEndTime(Object approveEndTime) {
            this.approveEndTime = approveEndTime;
        }

        public String getRecipeType() {
            return recipeType;
        }

        public void setRecipeType(String recipeType) {
            this.recipeType = recipeType;
        }

        public Object getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(Object typeCode) {
            this.typeCode = typeCode;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getParentCodeName() {
            return parentCodeName;
        }

        public void setParentCodeName(Object parentCodeName) {
            this.parentCodeName = parentCodeName;
        }

        public Object getParentCode() {
            return parentCode;
        }

        public void setParentCode(Object parentCode) {
            this.parentCode = parentCode;
        }

        public String getDosageForm() {
            return dosageForm;
        }

        public void setDosageForm(String dosageForm) {
            this.dosageForm = dosageForm;
        }

        public Object getDrugEnName() {
            return drugEnName;
        }

        public void setDrugEnName(Object drugEnName) {
            this.drugEnName = drugEnName;
        }

        public Object getAppearance() {
            return appearance;
        }

        public void setAppearance(Object appearance) {
            this.appearance = appearance;
        }

        public Object getTaxNumber() {
            return taxNumber;
        }

        public void setTaxNumber(Object taxNumber) {
            this.taxNumber = taxNumber;
        }

        public Object getTaxName() {
            return taxName;
        }

        public void setTaxName(Object taxName) {
            this.taxName = taxName;
        }

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public Object getBases() {
            return bases;
        }

        public void setBases(Object bases) {
            this.bases = bases;
        }

        public String getMajorFunctions() {
            return majorFunctions;
        }

        public void setMajorFunctions(String majorFunctions) {
            this.majorFunctions = majorFunctions;
        }

        public Object getUntowardEffect() {
            return untowardEffect;
        }

        public void setUntowardEffect(Object untowardEffect) {
            this.untowardEffect = untowardEffect;
        }

        public Object getTaboo() {
            return taboo;
        }

        public void setTaboo(Object taboo) {
            this.taboo = taboo;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public Object getWarnings() {
            return warnings;
        }

        public void setWarnings(Object warnings) {
            this.warnings = warnings;
        }

        public Object getDrugInteractions() {
            return drugInteractions;
        }

        public void setDrugInteractions(Object drugInteractions) {
            this.drugInteractions = drugInteractions;
        }

        public String getDrugSkuCode() {
            return drugSkuCode;
        }

        public void setDrugSkuCode(String drugSkuCode) {
            this.drugSkuCode = drugSkuCode;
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

        public String getUsageDosage() {
            return usageDosage;
        }

        public void setUsageDosage(String usageDosage) {
            this.usageDosage = usageDosage;
        }

        public Object getBarCode() {
            return barCode;
        }

        public void setBarCode(Object barCode) {
            this.barCode = barCode;
        }

        public String getFrontView() {
            return frontView;
        }

        public void setFrontView(String frontView) {
            this.frontView = frontView;
        }

        public String getRearView() {
            return rearView;
        }

        public void setRearView(String rearView) {
            this.rearView = rearView;
        }

        public String getBi45View() {
            return bi45View;
        }

        public void setBi45View(String bi45View) {
            this.bi45View = bi45View;
        }

        public String getBarCodeImg() {
            return barCodeImg;
        }

        public void setBarCodeImg(String barCodeImg) {
            this.barCodeImg = barCodeImg;
        }

        public String getUnpackView() {
            return unpackView;
        }

        public void setUnpackView(String unpackView) {
            this.unpackView = unpackView;
        }

        public String getSpecificationView() {
            return specificationView;
        }

        public void setSpecificationView(String specificationView) {
            this.specificationView = specificationView;
        }

        public String getLeftView() {
            return leftView;
        }

        public void setLeftView(String leftView) {
            this.leftView = leftView;
        }

        public String getRightView() {
            return rightView;
        }

        public void setRightView(String rightView) {
            this.rightView = rightView;
        }

        public String getTopView() {
            return topView;
        }

        public void setTopView(String topView) {
            this.topView = topView;
        }

        public String getDownloadView() {
            return downloadView;
        }

        public void setDownloadView(String downloadView) {
            this.downloadView = downloadView;
        }

        public String getUnpackRearView() {
            return unpackRearView;
        }

        public void setUnpackRearView(String unpackRearView) {
            this.unpackRearView = unpackRearView;
        }

        public String getUnpackConstitutionalView() {
            return unpackConstitutionalView;
        }

        public void setUnpackConstitutionalView(String unpackConstitutionalView) {
            this.unpackConstitutionalView = unpackConstitutionalView;
        }

        public String getIsRetail() {
            return isRetail;
        }

        public void setIsRetail(String isRetail) {
            this.isRetail = isRetail;
        }

        /**
         * Returns the stored reference, so changes through it alter this bean's list.
         */
        public List<String> getImgArr() {
            return imgArr;
        }

        /**
         * Stores the list reference as given rather than a copy.
         */
        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }
    }
}
