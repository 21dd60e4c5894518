/*
 * Holds one order's details as a tree of plain beans. An outer wrapper extending BaseBean carries
 * a single DataBean, which holds order-level values, a list of package entries and a list of
 * invoice entries. Each package entry holds its own list of per-commodity detail rows. No method
 * computes anything: every getter returns exactly what its setter last stored, so callers share
 * and may change the same lists. Reference fields start null and int fields start at 0 until set,
 * and amounts are strings while several times and counts are Object, so callers convert them
 * before arithmetic or comparison.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * Adds one payload slot to whatever BaseBean carries; reading the order starts with getData, which
 * returns null until setData has been called.
 */
public class OrderDetailsBean extends BaseBean {

    /**
     * The single order payload, and the only field this subclass adds.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order-level record whose fields use three kinds of typing: String for amounts, codes and
     * most text, int for statuses and counts, and Object for values whose concrete type is left
     * open. A caller must check the runtime type of any Object field, for example with instanceof,
     * before casting it.
     */
    public static class DataBean {

        private String orderId;
        private String orderCode;
        private String companyName;
        private String address;
        private String remark;
        private String orderTime;
        private String failMsg;
        /**
         * verifyTime and the other Object-typed times below may hold any type or null, while
         * orderTime and payStartTime are Strings. One order's timeline is therefore spread across
         * differently typed fields, and no two of them can be compared without converting each
         * first.
         */
        private Object verifyTime;
        private String payStartTime;
        private Object payTime;
        private Object billingTime;
        private Object pickTime;
        private Object deliveryTime;
        private Object deliveryEndTime;
        private Object orderEndTime;
        /**
         * ocbTimes is a plain int, so an unset value reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int ocbTimes;
        /**
         * backPrice, backTime and backRemark are Object while isAllBack is a String, so checking
         * isAllBack is a string comparison, not a boolean test.
         */
        private Object backPrice;
        private String isAllBack;
        private Object backTime;
        private Object backRemark;
        /**
         * These five codes are ints with no range check in this bean. A record that never set them
         * leaves each at 0, so code that maps them to states must treat 0 as possibly unset.
         */
        private int orderStatus;
        private int payType;
        private int payStatus;
        private int deliveryStatus;
        private int invoiceStatus;
        /**
         * commodityKindNumber is an Object while commodityNumber beside it is an int, so the two
         * counts are read and converted differently.
         */
        private Object commodityKindNumber;
        private int commodityNumber;
        /**
         * Amounts from here down to couponDiscountsPrice are Strings, so totalling them needs
         * parsing. For example, new BigDecimal("12.50").add(new BigDecimal("3.00")) gives 15.50,
         * while a null field would make that constructor throw NullPointerException.
         */
        private String totalPrice;
        private String payPrice;
        private Object diccountsMsg;
        /**
         * payEndTime is the only time-named field typed int, so it holds a number rather than text
         * and defaults to 0.
         */
        private int payEndTime;
        /**
         * ottId and ottStatus are both Strings, so any test on ottStatus is a textual comparison.
         */
        private String ottId;
        private String ottStatus;
        private String webPath;
        private String commodityPrice;
        private String balancePay;
        private String phone;
        private String partnerPhone;
        private String orderHistoryTime;
        private String consigneeAddress;
        private String totalPayPrice;
        private String payChannel;
        private String consigneePhone;
        private String consignee;
        private String linkName;
        private String carriagePrice;
        private String fileWebPath;
        private String additionalRemarks;
        private String allDiscountsPrice;
        private String couponDiscountsPrice;
        /**
         * Both child lists stay null until set, so an order with no packages or invoices may
         * present null rather than an empty list, and iteration must check for null first.
         */
        private List<OrderCommodityPackageListBean> orderCommodityPackageList;
        private List<InvoiceInfoBean> invoiceInfoList;

        public String getCouponDiscountsPrice() {
            return couponDiscountsPrice;
        }

        public void setCouponDiscountsPrice(String couponDiscountsPrice) {
            this.couponDiscountsPrice = couponDiscountsPrice;
        }

        public String getAllDiscountsPrice() {
            return allDiscountsPrice;
        }

        public void setAllDiscountsPrice(String allDiscountsPrice) {
            this.allDiscountsPrice = allDiscountsPrice;
        }

        public String getOrderHistoryTime() {
            return orderHistoryTime;
        }

        public void setOrderHistoryTime(String orderHistoryTime) {
            this.orderHistoryTime = orderHistoryTime;
        }

        public String getPartnerPhone() {
            return partnerPhone;
        }

        public void setPartnerPhone(String partnerPhone) {
            this.partnerPhone = partnerPhone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getTotalPayPrice() {
            return totalPayPrice;
        }

        public void setTotalPayPrice(String totalPayPrice) {
            this.totalPayPrice = totalPayPrice;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getCarriagePrice() {
            return carriagePrice;
        }

        public void setCarriagePrice(String carriagePrice) {
            this.carriagePrice = carriagePrice;
        }

        public String getFileWebPath() {
            return fileWebPath;
        }

        public void setFileWebPath(String fileWebPath) {
            this.fileWebPath = fileWebPath;
        }

        public String getAdditionalRemarks() {
            return additionalRemarks;
        }

        public void setAdditionalRemarks(String additionalRemarks) {
            this.additionalRemarks = additionalRemarks;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getBalancePay() {
            return balancePay;
        }

        public void setBalancePay(String balancePay) {
            this.balancePay = balancePay;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }


        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public Object getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(Object verifyTime) {
            this.verifyTime = verifyTime;
        }

        public String getPayStartTime() {
            return payStartTime;
        }

        public void setPayStartTime(String payStartTime) {
            this.payStartTime = payStartTime;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getBillingTime() {
            return billingTime;
        }

        public void setBillingTime(Object billingTime) {
            this.billingTime = billingTime;
        }

        public Object getPickTime() {
            return pickTime;
        }

        public void setPickTime(Object pickTime) {
            this.pickTime = pickTime;
        }

        public Object getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(Object deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public Object getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public void setDeliveryEndTime(Object deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        public Object getOrderEndTime() {
            return orderEndTime;
        }

        public void setOrderEndTime(Object orderEndTime) {
            this.orderEndTime = orderEndTime;
        }

        public int getOcbTimes() {
            return ocbTimes;
        }

        public void setOcbTimes(int ocbTimes) {
            this.ocbTimes = ocbTimes;
        }

        public Object getBackPrice() {
            return backPrice;
        }

        /**
         * Accepts any object, such as a boxed number or a string, and nothing here narrows its
         * type, so readers of getBackPrice must check it before use.
         */
        public void setBackPrice(Object backPrice) {
            this.backPrice = backPrice;
        }

        public String getIsAllBack() {
            return isAllBack;
        }

        public void setIsAllBack(String isAllBack) {
            this.isAllBack = isAllBack;
        }

        public Object getBackTime() {
            return backTime;
        }

        public void setBackTime(Object backTime) {
            this.backTime = backTime;
        }

        public Object getBackRemark() {
            return backRemark;
        }

        public void setBackRemark(Object backRemark) {
            this.backRemark = backRemark;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * Stores any int unchanged; this bean does not check which codes are allowed.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(int deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public Object getCommodityKindNumber() {
            return commodityKindNumber;
        }

        public void setCommodityKindNumber(Object commodityKindNumber) {
            this.commodityKindNumber = commodityKindNumber;
        }

        public int getCommodityNumber() {
            return commodityNumber;
        }

        public void setCommodityNumber(int commodityNumber) {
            this.commodityNumber = commodityNumber;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public Object getDiccountsMsg() {
            return diccountsMsg;
        }

        public void setDiccountsMsg(Object diccountsMsg) {
            this.diccountsMsg = diccountsMsg;
        }

        public int getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(int payEndTime) {
            this.payEndTime = payEndTime;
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

        public String getWebPath() {
            return webPath;
        }

        public void setWebPath(String webPath) {
            this.webPath = webPath;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean's packages.
         */
        public List<OrderCommodityPackageListBean> getOrderCommodityPackageList() {
            return orderCommodityPackageList;
        }

        /**
         * Keeps the caller's list reference as given; later changes to that list show up here, and
         * passing null removes the packages.
         */
        public void setOrderCommodityPackageList(List<OrderCommodityPackageListBean> orderCommodityPackageList) {
            this.orderCommodityPackageList = orderCommodityPackageList;
        }

        /**
         * The same sharing holds here: the returned list is the stored one, and it may be null.
         */
        public List<InvoiceInfoBean> getInvoiceInfoList() {
            return invoiceInfoList;
        }

        public void setInvoiceInfoList(List<InvoiceInfoBean> invoiceInfoList) {
            this.invoiceInfoList = invoiceInfoList;
        }

        /**
         * One package entry within the order. It extends BaseRowsBean, unlike InvoiceInfoBean, so
         * it also carries whatever that base class defines. The package's own tracking values sit
         * here, and its commodity lines sit in orderCommodityDetailList.
         */
        public static class OrderCommodityPackageListBean extends BaseRowsBean{

            /**
             * expressNo is a String at this level but an Object in the detail rows below, so
             * matching a row to its package by this value needs a conversion first.
             */
            private String expressNo;
            private String expressCompany;
            /**
             * uploadTime and expInfo are Object and may hold any shape or be null.
             */
            private Object uploadTime;
            private Object expInfo;
            /**
             * Per-commodity rows of this package; null until set.
             */
            private List<OrderCommodityDetailListBean> orderCommodityDetailList;

            public String getExpressNo() {
                return expressNo;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public String getExpressCompany() {
                return expressCompany;
            }

            public void setExpressCompany(String expressCompany) {
                this.expressCompany = expressCompany;
            }

            public Object getUploadTime() {
                return uploadTime;
            }

            public void setUploadTime(Object uploadTime) {
                this.uploadTime = uploadTime;
            }

            public Object getExpInfo() {
                return expInfo;
            }

            public void setExpInfo(Object expInfo) {
                this.expInfo = expInfo;
            }

            /**
             * Returns the stored list itself, so callers should check it for null before
             * iterating, and edits made through it change this package.
             */
            public List<OrderCommodityDetailListBean> getOrderCommodityDetailList() {
                return orderCommodityDetailList;
            }

            public void setOrderCommodityDetailList(List<OrderCommodityDetailListBean> orderCommodityDetailList) {
                this.orderCommodityDetailList = orderCommodityDetailList;
            }

            /**
             * One commodity line inside a package, holding identifiers, quantities, prices and
             * product text. Its orderId is a String like the one in DataBean, so the two are
             * compared with equals, not ==.
             */
            public static class OrderCommodityDetailListBean extends BaseRowsBean{

                private String commodityId;
                private String orderCommodityId;
                private String orderId;
                /**
                 * commodityNumber and number are separate int counts. Both default to 0, and
                 * nothing here relates one to the other.
                 */
                private int commodityNumber;
                /**
                 * All prices on the row are Strings except discountsPrice, which is Object, so
                 * arithmetic needs parsing first. For example, new
                 * BigDecimal("2.00").multiply(BigDecimal.valueOf(3)) gives 6.00.
                 */
                private String totalPrice;
                private String actualTotalPrice;
                private Object discountsPrice;
                private String commodityPrice;
                private String actualPrice;
                private String drugName;
                private String drugImg;
                private String packageUnit;
                /**
                 * status, expressNo and backNumber are Object, so a numeric value may arrive boxed
                 * or as text, and callers check its type before use.
                 */
                private Object status;
                private Object expressNo;
                private Object backNumber;
                private int number;
                private String manufacturer;
                /**
                 * dateExpiration is held as text, so sorting rows by it compares strings unless
                 * the value is parsed.
                 */
                private String dateExpiration;
                private String specifications;
                private String supplierName;
                private String productionBatch;
                /**
                 * The package sizes and supplierId are ints defaulting to 0. supplierId is an int
                 * here, while SearchDetailsBean's row keeps it as a String.
                 */
                private int largePackage;
                private int mediumPackage;
                private int supplierId;
                private String drugCommonName;

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getOrderCommodityId() {
                    return orderCommodityId;
                }

                public void setOrderCommodityId(String orderCommodityId) {
                    this.orderCommodityId = orderCommodityId;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public int getCommodityNumber() {
                    return commodityNumber;
                }

                public void setCommodityNumber(int commodityNumber) {
                    this.commodityNumber = commodityNumber;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(String totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public String getActualTotalPrice() {
                    return actualTotalPrice;
                }

                public void setActualTotalPrice(String actualTotalPrice) {
                    this.actualTotalPrice = actualTotalPrice;
                }

                public Object getDiscountsPrice() {
                    return discountsPrice;
                }

                public void setDiscountsPrice(Object discountsPrice) {
                    this.discountsPrice = discountsPrice;
                }

                public String getCommodityPrice() {
                    return commodityPrice;
                }

                public void setCommodityPrice(String commodityPrice) {
                    this.commodityPrice = commodityPrice;
                }

                public String getActualPrice() {
                    return actualPrice;
                }

                public void setActualPrice(String actualPrice) {
                    this.actualPrice = actualPrice;
                }

                /**
                 * drugCommonName is a separate String from drugName, and neither getter falls back
                 * to the other when its own value is null.
                 */
                public String getDrugCommonName() {
                    return drugCommonName;
                }

                public void setDrugCommonName(String drugCommonName) {
                    this.drugCommonName = drugCommonName;
                }

                public String getDrugName() {
                    return drugName;
                }

                public void setDrugName(String drugName) {
                    this.drugName = drugName;
                }

                public String getDrugImg() {
                    return drugImg;
                }

                public void setDrugImg(String drugImg) {
                    this.drugImg = drugImg;
                }

                public String getPackageUnit() {
                    return packageUnit;
                }

                public void setPackageUnit(String packageUnit) {
                    this.packageUnit = packageUnit;
                }

                public String getManufacturer() {
                    return manufacturer;
                }

                public void setManufacturer(String manufacturer) {
                    this.manufacturer = manufacturer;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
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

                public int getSupplierId() {
                    return supplierId;
                }

                public void setSupplierId(int supplierId) {
                    this.supplierId = supplierId;
                }

                public String getProductionBatch() {
                    return productionBatch;
                }

                public void setProductionBatch(String productionBatch) {
                    this.productionBatch = productionBatch;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public void setSupplierName(String supplierName) {
                    this.supplierName = supplierName;
                }

                public String getDateExpiration() {
                    return dateExpiration;
                }

                public void setDateExpiration(String dateExpiration) {
                    this.dateExpiration = dateExpiration;
                }

                /**
                 * Returns the Object as stored, so it is compared with the package's String
                 * expressNo only after converting it.
                 */
                public Object getExpressNo() {
                    return expressNo;
                }

                public void setExpressNo(Object expressNo) {
                    this.expressNo = expressNo;
                }

                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                /**
                 * backNumber may be any boxed type or null, so unboxing it to int without a type
                 * and null check would throw.
                 */
                public Object getBackNumber() {
                    return backNumber;
                }

                public void setBackNumber(Object backNumber) {
                    this.backNumber = backNumber;
                }
            }
        }

        /**
         * Invoice entry holding two path strings. Unlike the package and row beans it extends no
         * base class, so these two fields are all it carries.
         */
        public static class InvoiceInfoBean {
            private String fileWebPath;
            private String picWebPath;

            public String getFileWebPath() {
                return fileWebPath;
            }

            public String getPicWebPath() {
                return picWebPath;
            }

            public void setPicWebPath(String picWebPath) {
                this.picWebPath = picWebPath;
            }

            /**
             * The two path setters are independent: setting one leaves the other untouched, and it
             * stays null if never set.
             */
            public void setFileWebPath(String fileWebPath) {
                this.fileWebPath = fileWebPath;
            }
        }
    }
}
