/*
 * Name and codeType shared by list rows. CertificatesListBean and CouponBean.DataBean extend it,
 * so their rows carry both strings.
 */
package com.telletra.business.base;

/**
 * 列表行数据的基类
 */
public class BaseRowsBean {
    private String name;
    private String codeType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}
