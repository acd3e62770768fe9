/*
 * Plain holder of what the channel needs to take one payment, filled by BelbeVo.pay from the
 * game's PayConfig and the backend's order response.
 */
package com.belbevo.sdk.channel;

/**
 * 渠道支付参数（BelbeVo 订单已创建）
 */
public class ChannelPayConfig {

    /** 金额（元），数字文本 */
    private String price;
    /**
     * Stays 0 until set; BelbeVo copies it from PayConfig's quantity.
     */
    private int quantity;
    private String productName;
    /**
     * Copied from PayConfig; the backend received the same server id with the order.
     */
    private String serverId;
    /** BelbeVo 订单号 */
    private String sdkOrder;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getSdkOrder() {
        return sdkOrder;
    }

    public void setSdkOrder(String sdkOrder) {
        this.sdkOrder = sdkOrder;
    }
}
