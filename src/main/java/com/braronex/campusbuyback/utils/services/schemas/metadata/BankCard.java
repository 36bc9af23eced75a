/*
 * Models a payment card as five strings that Gson maps to snake_case JSON keys through
 * @SerializedName. Values are stored exactly as given, and nothing checks the number, the expiry
 * parts or the code. An instance is built either with the five-argument constructor or with the
 * no-argument constructor plus setters or the chaining with* methods. equals and hashCode compare
 * all five fields.
 */
package com.braronex.campusbuyback.utils.services.schemas.metadata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class BankCard
{

    @Expose
    @SerializedName("card_name")
    private String cardName;
    @Expose
    @SerializedName("card_number")
    private String cardNumber;
    /**
     * Month and year are kept as strings, so a value such as "07" keeps its leading zero and no
     * range is enforced.
     */
    @Expose
    @SerializedName("card_month_expire")
    private String cardMonthExpire;
    @Expose
    @SerializedName("card_year_expire")
    private String cardYearExpire;
    @Expose
    @SerializedName("card_cvv")
    private String cardCvv;

    /**
     * No args constructor for use in serialization
     * 
     */
    public BankCard() {
    }

    /**
     * The arguments are all strings and are assigned by position, so swapping two of them still
     * compiles. Keep the order: name, number, month, year, code.
     */
    public BankCard(String cardName, String cardNumber, String cardMonthExpire, String cardYearExpire, String cardCvv) {
        super();
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardMonthExpire = cardMonthExpire;
        this.cardYearExpire = cardYearExpire;
        this.cardCvv = cardCvv;
    }

    /**
     * 
     * @return
     *     The cardName
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * 
     * @param cardName
     *     The card_name
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Each with* method changes this instance and returns it, so calls can be chained, e.g. new
     * BankCard().withCardName(n).withCardNumber(x). No copy is made.
     */
    public BankCard withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    /**
     * 
     * @return
     *     The cardNumber
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * 
     * @param cardNumber
     *     The card_number
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public BankCard withCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    /**
     * 
     * @return
     *     The cardMonthExpire
     */
    public String getCardMonthExpire() {
        return cardMonthExpire;
    }

    /**
     * 
     * @param cardMonthExpire
     *     The card_month_expire
     */
    public void setCardMonthExpire(String cardMonthExpire) {
        this.cardMonthExpire = cardMonthExpire;
    }

    public BankCard withCardMonthExpire(String cardMonthExpire) {
        this.cardMonthExpire = cardMonthExpire;
        return this;
    }

    /**
     * 
     * @return
     *     The cardYearExpire
     */
    public String getCardYearExpire() {
        return cardYearExpire;
    }

    /**
     * 
     * @param cardYearExpire
     *     The card_year_expire
     */
    public void setCardYearExpire(String cardYearExpire) {
        this.cardYearExpire = cardYearExpire;
    }

    public BankCard withCardYearExpire(String cardYearExpire) {
        this.cardYearExpire = cardYearExpire;
        return this;
    }

    /**
     * 
     * @return
     *     The cardCvv
     */
    public String getCardCvv() {
        return cardCvv;
    }

    /**
     * 
     * @param cardCvv
     *     The card_cvv
     */
    public void setCardCvv(String cardCvv) {
        this.cardCvv = cardCvv;
    }

    public BankCard withCardCvv(String cardCvv) {
        this.cardCvv = cardCvv;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The same five fields, in the same order, feed the hash as feed equals, so equal cards
        // hash alike. HashCodeBuilder accepts null fields.
        return new HashCodeBuilder().append(cardName).append(cardNumber).append(cardMonthExpire).append(cardYearExpire).append(cardCvv).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof BankCard) == false) {
            return false;
        }
        BankCard rhs = ((BankCard) other);
        // EqualsBuilder treats two nulls as equal and a null against a value as unequal, so partly
        // filled cards still compare field by field.
        return new org.apache.commons.lang.builder.EqualsBuilder().append(cardName, rhs.cardName).append(cardNumber, rhs.cardNumber).append(cardMonthExpire, rhs.cardMonthExpire).append(cardYearExpire, rhs.cardYearExpire).append(cardCvv, rhs.cardCvv).isEquals();
    }

}
