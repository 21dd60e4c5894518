/*
 * BaseBean answer whose data is plain text. It stays null until the data is set.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * data 为字符串的返回数据
 */
public class BaseDataBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
