/*
 * A BaseBean subclass whose data field holds one LoginUserBean.CustomerBean.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

public class BaseInfoBean extends BaseBean{

    private LoginUserBean.CustomerBean data;

    public LoginUserBean.CustomerBean getData() {
        return data;
    }

    public void setData(LoginUserBean.CustomerBean data) {
        this.data = data;
    }
}
