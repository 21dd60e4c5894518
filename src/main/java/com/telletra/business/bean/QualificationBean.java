/*
 * Pairs the certificate records with a separate flat list of image URLs. The two lists are set
 * independently, so nothing here keeps imageList in step with the img fields of data. Each
 * certificate row holds its validity both as text dates and as int counts and types, with no
 * conversion between them. Every getter returns the exact reference or value last stored.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * mallCustomer/getCertificateList answer: the customer's certificates in data, and every image URL
 * of them in imageList (for the full-screen pager).
 */
public class QualificationBean extends BaseBean {

    private List<DataBean> data;
    /**
     * If imageList holds each row's URLs in row order, a row's first image sits after all earlier
     * rows' URLs. For example, rows with one and two images give three URLs, and the second row
     * starts at index 1.
     */
    private List<String> imageList;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * One certificate; img holds one or two comma-separated image URLs.
     */
    public static class DataBean extends BaseRowsBean {

        private String requiredCertificateCode;
        /**
         * requiredValidityType is text while validityType is an int, so comparing the two needs a
         * conversion.
         */
        private String requiredValidityType;
        /**
         * validity, laveDay and validityType are ints and read 0 when unset, so a laveDay of 0
         * cannot be told apart from a missing one.
         */
        private int validity;
        private int laveDay;
        private int validityType;
        /**
         * validityStart and validityEnd are text dates that nothing here parses. The class holds
         * them alongside laveDay without checking that they agree.
         */
        private String validityStart;
        private String validityEnd;
        /**
         * Splitting img on "," gives its URLs. A trailing comma, as in "a,", yields just ["a"],
         * because String.split drops trailing empty strings.
         */
        private String img;
        private String certificateCodeExplanation;
        private String certificateName;
        private String certificateCode;

        public String getRequiredCertificateCode() {
            return requiredCertificateCode;
        }

        public void setRequiredCertificateCode(String requiredCertificateCode) {
            this.requiredCertificateCode = requiredCertificateCode;
        }

        public String getRequiredValidityType() {
            return requiredValidityType;
        }

        public void setRequiredValidityType(String requiredValidityType) {
            this.requiredValidityType = requiredValidityType;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public int getLaveDay() {
            return laveDay;
        }

        public void setLaveDay(int laveDay) {
            this.laveDay = laveDay;
        }

        public int getValidityType() {
            return validityType;
        }

        public void setValidityType(int validityType) {
            this.validityType = validityType;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCertificateCodeExplanation() {
            return certificateCodeExplanation;
        }

        public void setCertificateCodeExplanation(String certificateCodeExplanation) {
            this.certificateCodeExplanation = certificateCodeExplanation;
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
    }
}
