/*
 * Holds the stores found for a phone number as a plain holder. setData stores the given list
 * reference and getData returns that same reference, so a change made through either is seen by
 * both. data reads null until it is set.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

import java.util.List;

/**
 * Answer of login/findUser: the stores (customers) registered under one phone number.
 */
public class LoginUserDMBean extends BaseBean {

    private List<CustomerBean> data;

    public List<CustomerBean> getData() {
        return data;
    }

    public void setData(List<CustomerBean> data) {
        this.data = data;
    }

    /**
     * One store entry. Both fields are null until their setters run, and nothing here checks that
     * they are filled.
     */
    public static class CustomerBean {

        private String companyName;
        private String loginName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }
}
