/*
 * Carries one success flag, set by the constructor and changeable later through setSuccese.
 */
package com.telletra.business.event;

/**
 * 分享成功事件
 */

public class ShareSucceseEvent {
    public ShareSucceseEvent(boolean isSuccese) {
        this.isSuccese = isSuccese;
    }

    private boolean isSuccese;

    public boolean isSuccese() {
        return isSuccese;
    }

    public void setSuccese(boolean succese) {
        isSuccese = succese;
    }
}
