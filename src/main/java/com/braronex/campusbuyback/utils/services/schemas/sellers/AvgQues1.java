/*
 * Carries the single string value found under the key AVG(ques_1) in a JSON row; the getter, the
 * setter and the chaining with-method all work on that one field.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AvgQues1{

	@SerializedName("AVG(ques_1)")
	@Expose
	private String aVGQues1;

	public AvgQues1() {
	}

	public AvgQues1(String aVGQues1) {
		this.aVGQues1 = aVGQues1;
	}

	public String getAVGQues1(){
		return aVGQues1;
	}

	public void setAVGQues1(String aVGQues1) {
		this.aVGQues1 = aVGQues1;
	}

	public AvgQues1 withAVGQues1 (String aVGQues1) {
		this.aVGQues1 = aVGQues1;
		return this;
	}

	@Override
 	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// When the field is null the hash is 17*37 = 629, the builder's seed times its multiplier
		// plus zero; otherwise it is 629 plus the string's own hash code, which keeps it in step
		// with equals.
		return new HashCodeBuilder().append(aVGQues1).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof AvgQues1) == false) {
			return false;
		}
		AvgQues1 rhs = ((AvgQues1) other);
		return new EqualsBuilder().append(aVGQues1, rhs.aVGQues1).isEquals();
	}

}
