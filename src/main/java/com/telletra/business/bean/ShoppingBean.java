/*
 * Holds a cart response as plain value objects: the outer object carries a DataBean with two
 * independent lists, one of ShoppingTrolleyListBean rows and one of InvalidShoppingTrolleyListBean
 * rows. Both row types extend BaseRowsBean and repeat the same item fields with a getter and
 * setter for each. Only the first type adds minNum, maxNum, subtotalPrice and a boolean check
 * flag. No method computes, validates or links values, so subtotals and selection state are only
 * what outside code last set. Lists are stored and returned by reference, so changes made through
 * a getter are shared.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

public class ShoppingBean extends BaseBean {

    /**
     * Null until setData runs; no empty DataBean is created by default, so readers must handle a
     * null data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; lists held by the previous one are no longer reachable through
     * this object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class holding the two lists side by side. They are separate fields, so as far
     * as this class is concerned an item may appear in both lists or in neither.
     */
    public static class DataBean {
        /**
         * Null until set. The getter returns the stored list itself, so edits made through it
         * reach everyone holding this DataBean.
         */
        private List<ShoppingTrolleyListBean> shoppingTrolleyList;
        /**
         * Its element type is a separate class from the first list's rows, so a
         * ShoppingTrolleyListBean cannot be put here directly; a new
         * InvalidShoppingTrolleyListBean must be built and its fields copied across.
         */
        private List<InvalidShoppingTrolleyListBean> invalidShoppingTrolleyList;

        public List<ShoppingTrolleyListBean> getShoppingTrolleyList() {
            return shoppingTrolleyList;
        }

        /**
         * Swaps in the given list reference; the old list is neither cleared nor merged with the
         * new one.
         */
        public void setShoppingTrolleyList(List<ShoppingTrolleyListBean> shoppingTrolleyList) {
            this.shoppingTrolleyList = shoppingTrolleyList;
        }

        public List<InvalidShoppingTrolleyListBean> getInvalidShoppingTrolleyList() {
            return invalidShoppingTrolleyList;
        }

        /**
         * Swaps in the given list reference as is; the invalid list and the valid list are never
         * reconciled here.
         */
        public void setInvalidShoppingTrolleyList(List<InvalidShoppingTrolleyListBean> invalidShoppingTrolleyList) {
            this.invalidShoppingTrolleyList = invalidShoppingTrolleyList;
        }

        /**
         * Row type for the first list; because it extends BaseRowsBean, code typed against that
         * base can accept these rows.
         */
        public static class ShoppingTrolleyListBean extends BaseRowsBean {

            /**
             * Identifiers are kept as strings, except supplierId, which is an int here and so
             * reads as 0 when it was never assigned.
             */
            private String shoppingTrolleyId;
            private String customerId;
            private int supplierId;
            private String supplierName;
            private String commodityId;
            /**
             * commodityNumber starts at 0. These setters never compare it with minNum, maxNum or
             * repertory, so any such limit must be applied by callers.
             */
            private int commodityNumber;
            private String createTime;
            /**
             * price and subtotalPrice are separate Strings that are never linked. With a price of
             * "2.50" and 4 units, subtotalPrice keeps its last stored value until a caller sets
             * "10.00" or similar.
             */
            private String price;
            private String commodityCode;
            private String drugId;
            private String drugSkuId;
            /**
             * repertory, shelveStatus, repertoryStatus, isShop and commodityStatus are ints whose
             * codes this class never interprets; any that were never set read as 0.
             */
            private int repertory;
            private String dateExpiration;
            private int shelveStatus;
            private int repertoryStatus;
            private int isShop;
            private int commodityStatus;
            private String drugName;
            private String drugCommonName;
            private String drugImg;
            private String manufacturer;
            private String manufacturerShort;
            private String approveNumber;
            /**
             * Fields typed Object accept any value and give no type back. Callers must check or
             * cast what getApproveEndTime and the similar getters return, and a wrong cast fails
             * only at run time with ClassCastException.
             */
            private Object approveEndTime;
            private String recipeType;
            private Object typeCode;
            private Object dosageForm;
            private Object drugEnName;
            private Object appearance;
            private Object taxNumber;
            private Object taxName;
            private Object brand;
            private Object bases;
            private Object majorFunctions;
            private Object untowardEffect;
            private Object taboo;
            private Object store;
            private Object warnings;
            private Object drugInteractions;
            private Object frontView;
            /**
             * drugSkuCode is kept next to drugSkuId as a separate string; neither is derived from
             * the other.
             */
            private String drugSkuCode;
            private String specifications;
            private String packageUnit;
            /**
             * mediumPackage and largePackage are plain ints with no tie to packageUnit or
             * commodityNumber; changing one never adjusts the others.
             */
            private int mediumPackage;
            private int largePackage;
            private Object usageDosage;
            /**
             * isRetail is a String rather than a boolean, so checks on it compare text.
             */
            private String isRetail;
            /**
             * minNum, maxNum, subtotalPrice and isCheck exist only in this row type, not in
             * InvalidShoppingTrolleyListBean.
             */
            private int minNum;
            private int maxNum;
            private String subtotalPrice;
            /**
             * A primitive boolean, so a new row starts unchecked (false). The field is named
             * isCheck, but its accessors are isCheck() and setCheck(), which makes the JavaBeans
             * property name check rather than isCheck.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * The field can be written through its bare name because the parameter is named check
             * and does not shadow isCheck.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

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

            public String getShoppingTrolleyId() {
                return shoppingTrolleyId;
            }

            public void setShoppingTrolleyId(String shoppingTrolleyId) {
                this.shoppingTrolleyId = shoppingTrolleyId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public int getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(int supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            /**
             * Returns the stored count as is; no quantity is worked out from mediumPackage or
             * largePackage here.
             */
            public int getCommodityNumber() {
                return commodityNumber;
            }

            public void setCommodityNumber(int commodityNumber) {
                this.commodityNumber = commodityNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSubtotalPrice() {
                return subtotalPrice;
            }

            /**
             * Stores the given text unchanged. It is not recomputed when price or commodityNumber
             * changes, so code that changes a quantity must also set this if it relies on the
             * subtotal.
             */
            public void setSubtotalPrice(String subtotalPrice) {
                this.subtotalPrice = subtotalPrice;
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

            public int getRepertory() {
                return repertory;
            }

            public void setRepertory(int repertory) {
                this.repertory = repertory;
            }

            public String getDateExpiration() {
                return dateExpiration;
            }

            public void setDateExpiration(String dateExpiration) {
                this.dateExpiration = dateExpiration;
            }

            public int getShelveStatus() {
                return shelveStatus;
            }

            public void setShelveStatus(int shelveStatus) {
                this.shelveStatus = shelveStatus;
            }

            public int getRepertoryStatus() {
                return repertoryStatus;
            }

            public void setRepertoryStatus(int repertoryStatus) {
                this.repertoryStatus = repertoryStatus;
            }

            /**
             * isShop is an int, so this getter returns a number rather than a boolean; callers
             * testing it must compare it against a specific value.
             */
            public int getIsShop() {
                return isShop;
            }

            public void setIsShop(int isShop) {
                this.isShop = isShop;
            }

            /**
             * commodityStatus is an int in this class but a String in SearchDetailsChildBean's
             * rows, so values from the two need conversion before comparison.
             */
            public int getCommodityStatus() {
                return commodityStatus;
            }

            public void setCommodityStatus(int commodityStatus) {
                this.commodityStatus = commodityStatus;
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
             * The value comes back as Object, so callers must cast it to whatever type was stored.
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

            public Object getDosageForm() {
                return dosageForm;
            }

            public void setDosageForm(Object dosageForm) {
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

            public Object getMajorFunctions() {
                return majorFunctions;
            }

            public void setMajorFunctions(Object majorFunctions) {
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

            public Object getStore() {
                return store;
            }

            public void setStore(Object store) {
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

            public Object getFrontView() {
                return frontView;
            }

            public void setFrontView(Object frontView) {
                this.frontView = frontView;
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

            /**
             * usageDosage is Object-typed like the other descriptive fields, so the same casting
             * rule applies to its callers.
             */
            public Object getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(Object usageDosage) {
                this.usageDosage = usageDosage;
            }

            /**
             * The getter keeps the is-prefix because the field is a String named isRetail, so
             * isRetail is the bean property name.
             */
            public String getIsRetail() {
                return isRetail;
            }

            public void setIsRetail(String isRetail) {
                this.isRetail = isRetail;
            }
        }

        /**
         * Row type for the second list. It repeats every field of ShoppingTrolleyListBean except
         * minNum, maxNum, subtotalPrice and the check flag, and it shares no code with that class
         * beyond BaseRowsBean, so a field added to one row type does not appear in the other.
         */
        public static class InvalidShoppingTrolleyListBean extends BaseRowsBean {

            private String shoppingTrolleyId;
            private String customerId;
            /**
             * supplierId is an int here too, matching the valid rows, so ids from both lists
             * compare directly.
             */
            private int supplierId;
            private String supplierName;
            private String commodityId;
            /**
             * commodityNumber and the other int fields start at 0 when never set.
             */
            private int commodityNumber;
            private String createTime;
            /**
             * price is a String, and this row type has no subtotalPrice, so any amount over
             * invalid rows must be worked out by the caller from price and commodityNumber after
             * parsing.
             */
            private String price;
            private String commodityCode;
            private String drugId;
            private String drugSkuId;
            private int repertory;
            private String dateExpiration;
            private int shelveStatus;
            private int repertoryStatus;
            private int isShop;
            private int commodityStatus;
            private String drugName;
            private String drugCommonName;
            private String drugImg;
            private String manufacturer;
            private String manufacturerShort;
            private String approveNumber;
            /**
             * These Object-typed fields accept any value, so readers must cast what they get back.
             */
            private Object approveEndTime;
            private String recipeType;
            private Object typeCode;
            private Object dosageForm;
            private Object drugEnName;
            private Object appearance;
            private Object taxNumber;
            private Object taxName;
            private Object brand;
            private Object bases;
            private Object majorFunctions;
            private Object untowardEffect;
            private Object taboo;
            private Object store;
            private Object warnings;
            private Object drugInteractions;
            private Object frontView;
            private String drugSkuCode;
            private String specifications;
            private String packageUnit;
            private int mediumPackage;
            private int largePackage;
            private Object usageDosage;
            /**
             * The last field; this type has no selection flag, so its rows carry no checked state.
             */
            private String isRetail;

            /**
             * The accessors mirror those of ShoppingTrolleyListBean, but nothing here converts a
             * row of one type into the other.
             */
            public String getShoppingTrolleyId() {
                return shoppingTrolleyId;
            }

            public void setShoppingTrolleyId(String shoppingTrolleyId) {
                this.shoppingTrolleyId = shoppingTrolleyId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public int getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(int supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public int getCommodityNumber() {
                return commodityNumber;
            }

            public void setCommodityNumber(int commodityNumber) {
                this.commodityNumber = commodityNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public int getRepertory() {
                return repertory;
            }

            public void setRepertory(int repertory) {
                this.repertory = repertory;
            }

            public String getDateExpiration() {
                return dateExpiration;
            }

            public void setDateExpiration(String dateExpiration) {
                this.dateExpiration = dateExpiration;
            }

            public int getShelveStatus() {
                return shelveStatus;
            }

            public void setShelveStatus(int shelveStatus) {
                this.shelveStatus = shelveStatus;
            }

            public int getRepertoryStatus() {
                return repertoryStatus;
            }

            public void setRepertoryStatus(int repertoryStatus) {
                this.repertoryStatus = repertoryStatus;
            }

            public int getIsShop() {
                return isShop;
            }

            public void setIsShop(int isShop) {
                this.isShop = isShop;
            }

            /**
             * An int status code; a row whose status was never assigned reads as 0.
             */
            public int getCommodityStatus() {
                return commodityStatus;
            }

            public void setCommodityStatus(int commodityStatus) {
                this.commodityStatus = commodityStatus;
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
             * Returns Object, so the caller has to cast to whatever type was stored.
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

            public Object getDosageForm() {
                return dosageForm;
            }

            public void setDosageForm(Object dosageForm) {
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

            public Object getMajorFunctions() {
                return majorFunctions;
            }

            public void setMajorFunctions(Object majorFunctions) {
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

            public Object getStore() {
                return store;
            }

            public void setStore(Object store) {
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

            public Object getFrontView() {
                return frontView;
            }

            public void setFrontView(Object frontView) {
                this.frontView = frontView;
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

            public Object getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(Object usageDosage) {
                this.usageDosage = usageDosage;
            }

            /**
             * A String-typed flag, as in the valid rows; the getter keeps the is-prefix as part of
             * the property name.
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
