package com.telletra.business.event;

/**
 * 版本更新事件
 */

public class VerssionEvent {
}
