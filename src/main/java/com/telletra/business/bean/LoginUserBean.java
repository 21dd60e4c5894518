/*
 * Login result: a token plus the customer's profile. Unlike the answer beans, it does not extend
 * BaseBean, so it carries no code or msg. CustomerBean keeps identity, audit and type fields,
 * company and contact data, area fields, a balance and a remark. Most fields are strings, and
 * three are ints that read as 0 when absent.
 */
package com.telletra.business.bean;

/**
 * 登录用户信息
 */
public class LoginUserBean {
    /**
     * Held as an opaque string; nothing here checks or expires it.
     */
    private String token;
    /**
     * May be null when no customer was set. Check it before reading profile fields.
     */
    private CustomerBean customer;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public static class CustomerBean {
        /**
         * Ids and phone numbers are strings, so leading zeros and signs such as "+" are kept.
         */
        private String customerId;
        private String loginName;
        private String phone;
        /**
         * auditStatus, certificatesValidity and customerTypeId are ints and read as 0 when absent.
         * This code gives no meaning to their values.
         */
        private int auditStatus;
        private int certificatesValidity;
        /**
         * Pairs with customerTypeName, like CustomerTypeBean.DataBean.
         */
        private int customerTypeId;
        private String customerTypeName;
        private String companyName;
        private String companyAddress;
        private String companyLandline;
        private String linkName;
        private String address;
        /**
         * area and areaToString are separate strings, and nothing here keeps them consistent.
         */
        private String area;
        private String areaToString;
        /**
         * The partner contact fields are plain strings, with no check on form.
         */
        private String partnerLinkName;
        private String partnerPhone;
        /**
         * Kept as received; nothing here parses it.
         */
        private String specifyQuotation;
        /**
         * Kept as text, so any arithmetic or comparison needs parsing first.
         */
        private String balance;
        private String remark;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getCertificatesValidity() {
            return certificatesValidity;
        }

        public void setCertificatesValidity(int certificatesValidity) {
            this.certificatesValidity = certificatesValidity;
        }

        public int getCustomerTypeId() {
            return customerTypeId;
        }

        public void setCustomerTypeId(int customerTypeId) {
            this.customerTypeId = customerTypeId;
        }

        public String getCustomerTypeName() {
            return customerTypeName;
        }

        public void setCustomerTypeName(String customerTypeName) {
            this.customerTypeName = customerTypeName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyLandline() {
            return companyLandline;
        }

        public void setCompanyLandline(String companyLandline) {
            this.companyLandline = companyLandline;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaToString() {
            return areaToString;
        }

        public void setAreaToString(String areaToString) {
            this.areaToString = areaToString;
        }

        public String getPartnerLinkName() {
            return partnerLinkName;
        }

        public void setPartnerLinkName(String partnerLinkName) {
            this.partnerLinkName = partnerLinkName;
        }

        public String getPartnerPhone() {
            return partnerPhone;
        }

        public void setPartnerPhone(String partnerPhone) {
            this.partnerPhone = partnerPhone;
        }

        public String getSpecifyQuotation() {
            return specifyQuotation;
        }

        public void setSpecifyQuotation(String specifyQuotation) {
            this.specifyQuotation = specifyQuotation;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
