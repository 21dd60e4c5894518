/*
 * Carries one level of category entries, each a name for display and a typeCode. The list is kept
 * by reference and reads null until setData is called.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

import java.util.List;

/**
 * Response of commodity/getOneTypeCode and commodity/getTwoTypeCode: one level of categories.
 */
public class OneTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * typeCode is text, so a code with leading zeros keeps them. Compare it with equals, not
         * ==.
         */
        private String typeCode;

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
