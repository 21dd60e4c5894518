/*
 * Customer types on offer, each pairing a numeric customerTypeId with its display name. The same
 * pair appears in CertificateBean.DataBean and LoginUserBean.CustomerBean.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

import java.util.List;

/**
 * mallCustomer/getCustomerType answer: the unit types a customer can pick.
 */
public class CustomerTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so an absent id reads as 0.
         */
        private int customerTypeId;
        private String customerTypeName;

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
    }
}
