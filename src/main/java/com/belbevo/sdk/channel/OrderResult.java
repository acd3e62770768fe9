/*
 * Paid flag from the backend's order status, made by ChannelUtil.checkOrderResult; a missing field
 * reads as unpaid.
 */
package com.belbevo.sdk.channel;

/**
 * 后台订单状态
 */
public class OrderResult {

    private final boolean paid;

    public OrderResult(boolean paid) {
        this.paid = paid;
    }

    /** 后台已确认到账 */
    public boolean isPaymentSuccess() {
        return paid;
    }
}
