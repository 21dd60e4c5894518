/*
 * Certificate rules for one customer type. A DataBean holds the type's id and name plus the list
 * of required certificates, one CertificatesListBean per row. Rows inherit name and codeType from
 * BaseRowsBean and add certificateRequiredType, certificateName, certificateCode, img and validity
 * fields. Dates stay strings, and nothing here parses or checks them.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.io.Serializable;
import java.util.List;

/**
 * mallCustomer/getCertificate answer: the certificates a unit type needs, with the type the server
 * resolved.
 */
public class CertificateBean extends BaseBean {

    /**
     * Null until it is set. Check it before reading the type or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs the customer type with its certificate list. The same id and name pair appears in
     * CustomerTypeBean.DataBean and LoginUserBean.CustomerBean.
     */
    public static class DataBean {

        /**
         * An int, so an absent value reads as 0.
         */
        private int customerTypeId;
        private String customerTypeName;
        /**
         * May be null when no list was set. Callers iterating it need to handle that, and an empty
         * list means no rows.
         */
        private List<CertificatesListBean> certificatesList;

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

        public List<CertificatesListBean> getCertificatesList() {
            return certificatesList;
        }

        public void setCertificatesList(List<CertificatesListBean> certificatesList) {
            this.certificatesList = certificatesList;
        }

        /**
         * One certificate row; Serializable because NoQualificationActivity passes it to
         * UploadActivity as the "itemInfo" extra. img holds one or two comma-separated URLs.
         */
        public static class CertificatesListBean extends BaseRowsBean implements Serializable {

            /**
             * Every field here is a String or an int, so all of them serialize. BaseRowsBean is
             * not Serializable, though. After a serialization round trip it is rebuilt by its
             * no-argument constructor, so name and codeType come back null.
             */
            private String certificateRequiredType;
            private String certificateName;
            private String certificateCode;
            private String img;
            /**
             * validity, validityType and laveDay are ints and read as 0 when absent. This code
             * gives no meaning to those numbers.
             */
            private int validity;
            private int validityType;
            private int laveDay;
            /**
             * Start and end are kept exactly as received. Any date arithmetic or comparison needs
             * parsing first.
             */
            private String validityStart;
            private String validityEnd;

            public String getCertificateRequiredType() {
                return certificateRequiredType;
            }

            public void setCertificateRequiredType(String certificateRequiredType) {
                this.certificateRequiredType = certificateRequiredType;
            }

            public String getCertificateName() {
                return certificateName;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public String getCertificateCode() {
                return certificateCode;
            }

            public void setCertificateCode(String certificateCode) {
                this.certificateCode = certificateCode;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getValidity() {
                return validity;
            }

            public void setValidity(int validity) {
                this.validity = validity;
            }

            public int getValidityType() {
                return validityType;
            }

            public void setValidityType(int validityType) {
                this.validityType = validityType;
            }

            public int getLaveDay() {
                return laveDay;
            }

            public void setLaveDay(int laveDay) {
                this.laveDay = laveDay;
            }

            public String getValidityStart() {
                return validityStart;
            }

            public void setValidityStart(String validityStart) {
                this.validityStart = validityStart;
            }

            public String getValidityEnd() {
                return validityEnd;
            }

            public void setValidityEnd(String validityEnd) {
                this.validityEnd = validityEnd;
            }
        }
    }
}
