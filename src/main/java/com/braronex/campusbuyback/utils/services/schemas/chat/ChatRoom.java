/*
 * Plain bean for one chat room: the ids and names of buyer and seller, an admin id, the product's
 * id, name and image, a timestamp and a device value. The Realtime Database mapper reads and
 * writes it through the implicit no-argument constructor and the public getter and setter pairs.
 * Room extends it with a parsed Date, and RoomItem pairs a Room with its key.
 */
package com.braronex.campusbuyback.utils.services.schemas.chat;

/**
 * The room node of a chat in the Realtime Database, read and written as a bean.
 * timestamp is "dd:MM:yyyy HH:mm:ss".
 */
public class ChatRoom {

    private String adminId;
    private String buyerId;
    private String buyerName;
    private String sellerId;
    private String sellerName;
    private String productId;
    private String productName;
    /**
     * Kept as text rather than a Date, so sorting or comparing rooms needs the string parsed with
     * the stated pattern first.
     */
    private String timestamp;
    /**
     * The stored key comes from the getter and setter names, so renaming getImagen_producto or
     * setImagen_producto changes the property read and written.
     */
    private String imagen_producto;
    private String device;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getImagen_producto() {
        return imagen_producto;
    }

    public void setImagen_producto(String imagen_producto) {
        this.imagen_producto = imagen_producto;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
