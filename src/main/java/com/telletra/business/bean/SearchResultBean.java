package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

import java.util.List;

/**
 * Response of commodity/getAssociate: the suggested drug names for the typed text.
 */
public class SearchResultBean extends BaseBean {
    /**
     * Null when the answer has no data key; each entry is a whole suggested name.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
