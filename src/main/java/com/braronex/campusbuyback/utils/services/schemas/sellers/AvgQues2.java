/*
 * Holds the string read from the key AVG(ques_2); Rating collects these under its key "2".
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AvgQues2{

	/**
	 * The annotation string, not the field name, fixes the JSON key, so renaming aVGQues2 leaves
	 * serialization unchanged.
	 */
	@SerializedName("AVG(ques_2)")
	@Expose
	private String aVGQues2;

	public AvgQues2() {
	}

	public AvgQues2(String aVGQues2) {
		this.aVGQues2 = aVGQues2;
	}

	public String getAVGQues2(){
		return aVGQues2;
	}

	public void setAVGQues2(String aVGQues2) {
		this.aVGQues2 = aVGQues2;
	}

	public AvgQues2 withAVGQues2 (String aVGQues2) {
		this.aVGQues2 = aVGQues2;
		return this;
	}

	@Override
 	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(aVGQues2).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof AvgQues2) == false) {
			return false;
		}
		AvgQues2 rhs = ((AvgQues2) other);
		// equals(null) fails the instanceof test above and returns false, while two instances
		// whose fields are both null are equal, since EqualsBuilder treats two nulls as a match.
		return new EqualsBuilder().append(aVGQues2, rhs.aVGQues2).isEquals();
	}

}
