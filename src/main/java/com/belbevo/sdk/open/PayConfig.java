/*
 * Mutable order parameters filled in by the game; every field is a plain value with no checks, and
 * the price is kept as text rather than a number.
 */
package com.belbevo.sdk.open;

/**
 * 支付参数
 */
public class PayConfig {

    /** 金额（元），数字文本 */
    private String price;
    private String productName;
    private String productId;
    /**
     * Stays 0 when never set; the setter accepts any value, including zero or negative counts.
     */
    private int quantity;
    /** 游戏自定义信息，随订单保存 */
    private String customInfo;
    /** 游戏侧签名，BelbeVo 下单不使用 */
    private String sign;
    /**
     * Server and role identify whom the order is for; both stay null unless set.
     */
    private String serverId;
    private String roleId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
