/*
 * Carries one success flag; CouponFragment reloads its first page when it is true.
 */
package com.telletra.business.event;

public class BuyEvent {
    public BuyEvent(boolean isSuccese) {
        this.isSuccese = isSuccese;
    }

    public boolean isSuccese;
}
