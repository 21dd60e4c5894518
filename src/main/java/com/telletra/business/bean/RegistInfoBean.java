package com.telletra.business.bean;

/**
 * Answer of login/registerTwo, read for the new account's login name.
 */
public class RegistInfoBean {

    /**
     * Unlike the other answers here, this class does not extend BaseBean and holds only this
     * field.
     */
    private String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
