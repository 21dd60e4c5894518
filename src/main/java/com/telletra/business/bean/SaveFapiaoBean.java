/*
 * Carries invoice records as one-field rows holding ciId. Reading the first one with
 * getData().get(0) throws NullPointerException when data is null and IndexOutOfBoundsException
 * when it is empty.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

import java.util.List;

/**
 * Response of customerInvoice/updateInvoiceInfo: the saved invoice record first in data.
 */
public class SaveFapiaoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ciId;

        public String getCiId() {
            return ciId;
        }

        public void setCiId(String ciId) {
            this.ciId = ciId;
        }
    }
}
