/*
 * Models the confirm-order answer as one outer holder with a single DataBean. That DataBean owns
 * four nested kinds: the two invoice holders, the payment types, the coupons and the commodity
 * lines. Nothing here computes or checks values; each getter returns exactly what its setter last
 * stored, and lists are kept by reference. The nested classes are static, so each can be built
 * without an outer instance. Money fields are text kept exactly as stored, so any parsing, and any
 * failure of it, happens in the caller.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * Response of order/affirm: the pending order that OrderFinishActivity shows before order/create.
 * The same JSON text is handed to OrderFinishActivity as the "alldata" extra and parsed again there.
 * data is null until it is set.
 */
public class OrderFinishBean extends BaseBean {

    /**
     * Single payload object. A reader must check it for null before chaining getData().getX(), or
     * a missing payload throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prices and amounts are kept as text; the screen parses them with Float.valueOf, so they must
     * be numeric strings (allAmount may also be ""). listCoupon is read without a null check.
     */
    public static class DataBean {
        /**
         * orderCacheId is opaque text that is never parsed here; compare it with equals.
         */
        private String orderCacheId;
        private String companyName;
        private String linkName;
        private String phone;
        private String address;
        /**
         * invoiceType is text, so a reader compares it with "1" or "2" using equals. Nothing here
         * keeps invoice1 and invoice2 consistent with it, so only the holder that invoiceType
         * points at should be trusted.
         */
        private String invoiceType;
        private Invoice1Bean invoice1;
        private Invoice2Bean invoice2;
        /**
         * totalPrice and the other money fields are text. Float.valueOf(null) throws
         * NullPointerException and a non-numeric string throws NumberFormatException, so a missing
         * price breaks parsing rather than reading as zero. A float also keeps only about seven
         * significant digits: "1234567.89" parses to 1234567.875 and prints as 1234567.9.
         */
        private String totalPrice;
        private String commodityPrice;
        /**
         * Unlike the money fields these counts are ints, so an unset value reads 0 rather than
         * null and needs no parsing.
         */
        private int commodityKindNumber;
        private int commodityNumber;
        private String carriagePrice;
        /**
         * balance and maxBalance are text like the other money fields. Nothing here keeps balance
         * within maxBalance, so a caller that compares them must parse both first.
         */
        private String balance;
        private String maxBalance;
        /**
         * allActivityId is opaque text. Because allAmount may be "" and Float.valueOf("") throws
         * NumberFormatException, a reader must test for the empty string before parsing it.
         */
        private String allActivityId;
        private String allAmount;
        /**
         * Iterating a null payTypeList throws NullPointerException, while an empty list simply
         * yields no entries.
         */
        private List<PayTypeListBean> payTypeList;
        private List<CouponListBean> listCoupon;
        /**
         * Nothing links the size of list to commodityKindNumber, so the two can disagree.
         */
        private List<ListBean> list;

        public String getOrderCacheId() {
            return orderCacheId;
        }

        public void setOrderCacheId(String orderCacheId) {
            this.orderCacheId = orderCacheId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public Invoice1Bean getInvoice1() {
            return invoice1;
        }

        public void setInvoice1(Invoice1Bean invoice1) {
            this.invoice1 = invoice1;
        }

        public Invoice2Bean getInvoice2() {
            return invoice2;
        }

        public void setInvoice2(Invoice2Bean invoice2) {
            this.invoice2 = invoice2;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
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

        public String getCarriagePrice() {
            return carriagePrice;
        }

        public void setCarriagePrice(String carriagePrice) {
            this.carriagePrice = carriagePrice;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMaxBalance() {
            return maxBalance;
        }

        public void setMaxBalance(String maxBalance) {
            this.maxBalance = maxBalance;
        }

        public String getAllActivityId() {
            return allActivityId;
        }

        public void setAllActivityId(String allActivityId) {
            this.allActivityId = allActivityId;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public List<PayTypeListBean> getPayTypeList() {
            return payTypeList;
        }

        public void setPayTypeList(List<PayTypeListBean> payTypeList) {
            this.payTypeList = payTypeList;
        }

        public List<CouponListBean> getListCoupon() {
            return listCoupon;
        }

        public void setListCoupon(List<CouponListBean> listCoupon) {
            this.listCoupon = listCoupon;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Ordinary invoice info chosen for the order; invoiceType "1" picks it.
         */
        public static class Invoice1Bean {
            /**
             * ciId is the only field, so an invoice holder carries just the record id.
             * SaveFapiaoBean's rows hold a field of the same name.
             */
            private String ciId;

            public String getCiId() {
                return ciId;
            }

            public void setCiId(String ciId) {
                this.ciId = ciId;
            }
        }

        /**
         * Special invoice info chosen for the order; invoiceType "2" picks it.
         */
        public static class Invoice2Bean {
            private String ciId;

            public String getCiId() {
                return ciId;
            }

            public void setCiId(String ciId) {
                this.ciId = ciId;
            }
        }

        /**
         * One payment type. type is sent back with order/create; nameStr is shown and matched ("线下", "账期", "扫码").
         */
        public static class PayTypeListBean extends BaseRowsBean {
            /**
             * type is kept as text and passed back unchanged. nameStr is matched against fixed
             * labels with equals, so any change in the server's wording stops the match.
             */
            private String type;
            private String nameStr;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNameStr() {
                return nameStr;
            }

            public void setNameStr(String nameStr) {
                this.nameStr = nameStr;
            }
        }

        /**
         * One usable coupon. couponId goes to coupon/usedCoupon, id is the customer's coupon id.
         */
        public static class CouponListBean extends BaseRowsBean {
            /**
             * Both ids are Strings, so swapping id and couponId still compiles. A caller must pick
             * the right one by its getter name.
             */
            private String id;
            private String couponId;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One commodity of the order.
         */
        public static class ListBean extends BaseRowsBean {
            private String drugImg;
            private String drugName;
            private String drugCommonName;
            private String specifications;
            private String manufacturer;
            /**
             * dateExpiration is text in whatever layout it arrives in; nothing here parses or
             * compares it as a date.
             */
            private String dateExpiration;
            private String supplierName;
            private String price;
            /**
             * The package sizes are ints and read 0 when unset. Any division by mediumPackage or
             * largePackage must guard against zero first.
             */
            private int mediumPackage;
            private int largePackage;
            private String packageUnit;
            /**
             * This commodityNumber belongs to one line, unlike the order-level field of the same
             * name in DataBean. Nothing checks that the lines add up to that total.
             */
            private int commodityNumber;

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

            public String getDrugCommonName() {
                return drugCommonName;
            }

            public void setDrugCommonName(String drugCommonName) {
                this.drugCommonName = drugCommonName;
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

            public String getDateExpiration() {
                return dateExpiration;
            }

            public void setDateExpiration(String dateExpiration) {
                this.dateExpiration = dateExpiration;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getPackageUnit() {
                return packageUnit;
            }

            public void setPackageUnit(String packageUnit) {
                this.packageUnit = packageUnit;
            }

            public int getCommodityNumber() {
                return commodityNumber;
            }

            public void setCommodityNumber(int commodityNumber) {
                this.commodityNumber = commodityNumber;
            }
        }
    }
}
