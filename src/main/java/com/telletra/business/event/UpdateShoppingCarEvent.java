package com.telletra.business.event;

/**
 * 购物车数据更新
 */

public class UpdateShoppingCarEvent {
}
