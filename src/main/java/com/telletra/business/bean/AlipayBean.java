package com.telletra.business.bean;

import com.google.gson.annotations.SerializedName;
import com.telletra.business.base.BaseBean;

/**
 * Response of orderPay/appPayByOrderInfo: data is the order string handed to the payment SDK.
 */
public class AlipayBean extends BaseBean {

    /**
     * The JSON key stays data; only the Java field is named prepayId.
     */
    @SerializedName("data")
    private String prepayId;

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
