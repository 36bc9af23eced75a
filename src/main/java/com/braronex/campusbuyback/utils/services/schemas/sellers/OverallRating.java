/*
 * Pairs a customer id with a count read from the JSON key COUNT(*), both kept as strings. It is
 * the element type of the list that Rating reads under its overall rating key.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class OverallRating{

	@SerializedName("customer_id")
	@Expose
	private String customerId;

	@SerializedName("COUNT(*)")
	@Expose
	private String cOUNT;

	public OverallRating() {
	}

	public OverallRating(String customerId, String cOUNT) {
		this.customerId = customerId;
		this.cOUNT = cOUNT;
	}

	public String getCustomerId(){
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public OverallRating withCustomerId (String customerId) {
		this.customerId = customerId;
		return this;
	}

	public String getCOUNT(){
		return cOUNT;
	}

	public void setCOUNT(String cOUNT) {
		this.cOUNT = cOUNT;
	}

	public OverallRating withCOUNT (String cOUNT) {
		this.cOUNT = cOUNT;
		return this;
	}


	@Override
 	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Order matters: the hash is (17*37 + h(customerId))*37 + h(cOUNT), so with both fields
		// null it is 629*37 = 23273, and swapping the two values gives a different hash.
		return new HashCodeBuilder().append(customerId).append(cOUNT).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof OverallRating) == false) {
			return false;
		}
		OverallRating rhs = ((OverallRating) other);
		// Both fields must match, and EqualsBuilder compares each one null-safely.
		return new EqualsBuilder().append(customerId, rhs.customerId).append(cOUNT, rhs.cOUNT).isEquals();
	}

}
