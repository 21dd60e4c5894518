/*
 * The customer's invoice details, wrapped in a BaseBean answer. The DataBean holds an ordinary and
 * a special record. The special one extends the ordinary one, so both share the company, address,
 * duty number, bank and account fields, and the special record adds invoiceInfo.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Response of customerInvoice/getInvoiceInfo: the customer's ordinary and special invoice
 * records. data is null until it is set.
 */
public class FapiaoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each record may be null on its own. Checking one does not say anything about the other.
         */
        private OrdinaryInvoiceBean ordinaryInvoice;
        private SpecialInvoiceBean specialInvoice;

        public OrdinaryInvoiceBean getOrdinaryInvoice() {
            return ordinaryInvoice;
        }

        public void setOrdinaryInvoice(OrdinaryInvoiceBean ordinaryInvoice) {
            this.ordinaryInvoice = ordinaryInvoice;
        }

        public SpecialInvoiceBean getSpecialInvoice() {
            return specialInvoice;
        }

        public void setSpecialInvoice(SpecialInvoiceBean specialInvoice) {
            this.specialInvoice = specialInvoice;
        }

        /**
         * All fields are strings. Numbers such as dutyNumber and bankAccount keep leading zeros
         * and letters and are not bound by any numeric range.
         */
        public static class OrdinaryInvoiceBean {
            /**
             * Set only when a record exists. This code treats it as an opaque string.
             */
            private String ciId;
            private String company;
            private String address;
            private String dutyNumber;
            private String depositBank;
            private String bankAccount;

            public String getCiId() {
                return ciId;
            }

            public void setCiId(String ciId) {
                this.ciId = ciId;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDutyNumber() {
                return dutyNumber;
            }

            public void setDutyNumber(String dutyNumber) {
                this.dutyNumber = dutyNumber;
            }

            public String getDepositBank() {
                return depositBank;
            }

            public void setDepositBank(String depositBank) {
                this.depositBank = depositBank;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }
        }

        /**
         * invoiceInfo is the address of the uploaded invoice-information image; empty when none.
         */
        public static class SpecialInvoiceBean extends OrdinaryInvoiceBean {
            private String invoiceInfo;

            public String getInvoiceInfo() {
                return invoiceInfo;
            }

            public void setInvoiceInfo(String invoiceInfo) {
                this.invoiceInfo = invoiceInfo;
            }
        }
    }
}
