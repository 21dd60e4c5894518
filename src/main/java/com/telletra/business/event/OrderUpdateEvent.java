package com.telletra.business.event;

/**
 * 订单有更新事件
 */

public class OrderUpdateEvent {
}
