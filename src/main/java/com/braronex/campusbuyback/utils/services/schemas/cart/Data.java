/*
 * Models a JSON object with lists of products, vouchers and totals, plus status and message
 * strings for warnings, attention, weight, coupon, voucher and reward, and a boolean reward
 * status. Gson fills the private fields through the no-argument constructor using each
 * SerializedName key. Keys absent from the JSON leave the lists and strings null and rewardStatus
 * false. The twelve-argument constructor, equals and hashCode all walk the fields in one shared
 * order, which differs from the declaration order. Nested Product and Total objects take part in
 * equality and hashing through their own equals and hashCode.
 */
package com.braronex.campusbuyback.utils.services.schemas.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Data {
    @Expose
    @SerializedName("products")
    private List<Product> products = null;
    /**
     * Typed as List<Object>, so Gson has no schema for its elements: JSON objects arrive as maps,
     * arrays as lists and numbers as Double, and callers must cast.
     */
    @Expose
    @SerializedName("vouchers")
    private List<Object> vouchers = null;
    @Expose
    @SerializedName("totals")
    private List<Total> totals = null;
    @Expose
    @SerializedName("error_warning")
    private String errorWarning;
    @Expose
    @SerializedName("attention")
    private String attention;
    @Expose
    @SerializedName("weight")
    private String weight;
    @Expose
    @SerializedName("coupon_status")
    private String couponStatus;
    @Expose
    @SerializedName("coupon")
    private String coupon;
    @Expose
    @SerializedName("voucher_status")
    private String voucherStatus;
    @Expose
    @SerializedName("voucher")
    private String voucher;
    /**
     * A primitive boolean, unlike the String status fields beside it; a missing reward_status key
     * reads as false, the same as an explicit false.
     */
    @Expose
    @SerializedName("reward_status")
    private boolean rewardStatus;
    @Expose
    @SerializedName("reward")
    private String reward;

    /**
     * No args constructor for use in serialization
     *
     */
    public Data() {
    }

    /**
     * Parameters run errorWarning, attention, weight, products, vouchers, couponStatus, coupon,
     * voucherStatus, voucher, rewardStatus, reward, totals, not the field order above. Eight of
     * them are Strings, so swapping two of those still compiles.
     */
    public Data(String errorWarning, String attention, String weight, List<Product> products, List<Object> vouchers, String couponStatus, String coupon, String voucherStatus, String voucher, boolean rewardStatus, String reward, List<Total> totals) {
        this.errorWarning = errorWarning;
        this.attention = attention;
        this.weight = weight;
        this.products = products;
        this.vouchers = vouchers;
        this.couponStatus = couponStatus;
        this.coupon = coupon;
        this.voucherStatus = voucherStatus;
        this.voucher = voucher;
        this.rewardStatus = rewardStatus;
        this.reward = reward;
        this.totals = totals;
    }

    public String getErrorWarning() {
        return errorWarning;
    }

    public void setErrorWarning(String errorWarning) {
        this.errorWarning = errorWarning;
    }

    public Data withErrorWarning(String errorWarning) {
        this.errorWarning = errorWarning;
        return this;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public Data withAttention(String attention) {
        this.attention = attention;
        return this;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Data withWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public Data withProducts(List<Product> products) {
        this.products = products;
        return this;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's equals and
     * hashCode results.
     */
    public List<Object> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<Object> vouchers) {
        this.vouchers = vouchers;
    }

    public Data withVouchers(List<Object> vouchers) {
        this.vouchers = vouchers;
        return this;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public Data withCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
        return this;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public Data withCoupon(String coupon) {
        this.coupon = coupon;
        return this;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public Data withVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
        return this;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public Data withVoucher(String voucher) {
        this.voucher = voucher;
        return this;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so tools that derive property
     * names from getters see it as rewardStatus.
     */
    public boolean isRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(boolean rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public Data withRewardStatus(boolean rewardStatus) {
        this.rewardStatus = rewardStatus;
        return this;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public Data withReward(String reward) {
        this.reward = reward;
        return this;
    }

    public List<Total> getTotals() {
        return totals;
    }

    public void setTotals(List<Total> totals) {
        this.totals = totals;
    }

    public Data withTotals(List<Total> totals) {
        this.totals = totals;
        return this;
    }

    @Override
    public String toString() {
        // Reflection reads every field, and each list prints by calling its elements' toString, so
        // the output grows with the number of products, vouchers and totals.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the fields in constructor order, matching equals. Every field is mutable, so
        // changing one after a Data is used as a hash key leaves it unreachable under its new
        // hash.
        return new HashCodeBuilder().append(errorWarning).append(attention).append(weight).append(products).append(vouchers).append(couponStatus).append(coupon).append(voucherStatus).append(voucher).append(rewardStatus).append(reward).append(totals).toHashCode();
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
        // EqualsBuilder stops comparing once a pair differs and compares lists through
        // List.equals, so products and totals must appear in the same order for two objects to be
        // equal.
        return new EqualsBuilder().append(errorWarning, rhs.errorWarning).append(attention, rhs.attention).append(weight, rhs.weight).append(products, rhs.products).append(vouchers, rhs.vouchers).append(couponStatus, rhs.couponStatus).append(coupon, rhs.coupon).append(voucherStatus, rhs.voucherStatus).append(voucher, rhs.voucher).append(rewardStatus, rhs.rewardStatus).append(reward, rhs.reward).append(totals, rhs.totals).isEquals();
    }

}
