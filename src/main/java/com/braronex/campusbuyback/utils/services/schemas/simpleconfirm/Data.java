/*
 * Carries a confirmation payload of products, vouchers, totals, a payment string and an order id,
 * filled by Gson from keys of the same names except orderId, which comes from "order_id". The
 * lists start null and stay null when their key is missing, while orderId falls back to 0, so
 * callers must guard before iterating and cannot tell a missing id from 0. Equality and hashing
 * cover all five fields.
 */
package com.braronex.campusbuyback.utils.services.schemas.simpleconfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Data {

    @Expose
    @SerializedName("products")
    private List<Product> products = null;
    /**
     * Elements are typed as Object, so Gson builds them generically: JSON objects become maps,
     * arrays lists, numbers Double and text String, and callers must inspect each element's type
     * before casting.
     */
    @Expose
    @SerializedName("vouchers")
    private List<Object> vouchers = null;
    @Expose
    @SerializedName("totals")
    private List<Total> totals = null;
    @Expose
    @SerializedName("payment")
    private String payment;
    /**
     * A primitive int, so an absent key leaves 0.
     */
    @Expose
    @SerializedName("order_id")
    private int orderId;

    /**
     * No args constructor for use in serialization
     *
     */
    public Data() {
    }

    /**
     *
     * @param orderId
     * @param payment
     * @param products
     * @param vouchers
     * @param totals
     */
    public Data(List<Product> products, List<Object> vouchers, List<Total> totals, String payment, int orderId) {
        // Each list is stored by reference, so later changes to the caller's list are visible
        // through this object.
        this.products = products;
        this.vouchers = vouchers;
        this.totals = totals;
        this.payment = payment;
        this.orderId = orderId;
    }

    /**
     *
     * @return
     *     The products
     */
    public List<Product> getProducts() {
        // Returns the live list or null; nothing here wraps or copies it.
        return products;
    }

    /**
     *
     * @param products
     *     The products
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Mutates this instance and returns it, so calls can be chained; every with* method below
     * follows the same pattern.
     */
    public Data withProducts(List<Product> products) {
        this.products = products;
        return this;
    }

    /**
     *
     * @return
     *     The vouchers
     */
    public List<Object> getVouchers() {
        return vouchers;
    }

    /**
     *
     * @param vouchers
     *     The vouchers
     */
    public void setVouchers(List<Object> vouchers) {
        this.vouchers = vouchers;
    }

    public Data withVouchers(List<Object> vouchers) {
        this.vouchers = vouchers;
        return this;
    }

    /**
     *
     * @return
     *     The totals
     */
    public List<Total> getTotals() {
        return totals;
    }

    /**
     *
     * @param totals
     *     The totals
     */
    public void setTotals(List<Total> totals) {
        this.totals = totals;
    }

    public Data withTotals(List<Total> totals) {
        this.totals = totals;
        return this;
    }

    /**
     *
     * @return
     *     The payment
     */
    public String getPayment() {
        return payment;
    }

    /**
     *
     * @param payment
     *     The payment
     */
    public void setPayment(String payment) {
        this.payment = payment;
    }

    public Data withPayment(String payment) {
        this.payment = payment;
        return this;
    }

    /**
     *
     * @return
     *     The orderId
     */
    public int getOrderId() {
        return orderId;
    }

    /**
     *
     * @param orderId
     *     The order_id
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Data withOrderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Combines the five fields in the same order equals compares them, so equal objects hash
        // alike.
        return new HashCodeBuilder().append(products).append(vouchers).append(totals).append(payment).append(orderId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Data) == false) {
            return false;
        }
        Data rhs = ((Data) other);
        // Lists are compared element by element in order; voucher elements compare through the
        // equals of whatever generic type Gson produced.
        return new EqualsBuilder().append(products, rhs.products).append(vouchers, rhs.vouchers).append(totals, rhs.totals).append(payment, rhs.payment).append(orderId, rhs.orderId).isEquals();
    }
}
