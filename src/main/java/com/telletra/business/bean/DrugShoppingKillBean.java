/*
 * A BaseBean subclass that holds one String id directly on the bean, not inside a nested data
 * object.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

public class DrugShoppingKillBean extends BaseBean {

    private String shoppingTrolleyId;

    public String getShoppingTrolleyId() {
        return shoppingTrolleyId;
    }

    public void setShoppingTrolleyId(String shoppingTrolleyId) {
        this.shoppingTrolleyId = shoppingTrolleyId;
    }
}
