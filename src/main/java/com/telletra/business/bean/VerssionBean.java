/*
 * Holds a version-check payload under data: a textual version code, an integer version number, a
 * remark, an isCompel flag held as a String and an APK address, each with a plain getter and
 * setter.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

public class VerssionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String versionCode;
        /**
         * The only numeric field, so it can be compared directly; it is 0 when never set, while
         * the String fields are null.
         */
        private int versionNum;
        private String remark;
        /**
         * A flag kept as text, so callers compare string values rather than test a boolean.
         */
        private String isCompel;
        private String androidApkUrl;

        public String getAndroidApkUrl() {
            return androidApkUrl;
        }

        public void setAndroidApkUrl(String androidApkUrl) {
            this.androidApkUrl = androidApkUrl;
        }

        public String getIsCompel() {
            return isCompel;
        }

        public void setIsCompel(String isCompel) {
            this.isCompel = isCompel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public int getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(int versionNum) {
            this.versionNum = versionNum;
        }
    }
}
