package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

/**
 * Answer of login/checkInvitedCode: data is "true" for a valid invitation code.
 */
public class InVitedCodeBean extends BaseBean {

    /**
     * A string, not a boolean: compare with "true" using equals, and do not dereference a null
     * data.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
