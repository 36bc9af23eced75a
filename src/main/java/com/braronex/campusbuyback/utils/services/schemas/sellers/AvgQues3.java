/*
 * Holds the string from the key AVG(ques_3), which Rating lists under key "3"; a JSON number there
 * is read as its text, so 4.5 becomes "4.5".
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AvgQues3{

	@SerializedName("AVG(ques_3)")
	@Expose
	private String aVGQues3;

	public AvgQues3() {
	}

	public AvgQues3(String aVGQues3) {
		this.aVGQues3 = aVGQues3;
	}

	public String getAVGQues3(){
		return aVGQues3;
	}

	public void setAVGQues3(String aVGQues3) {
		this.aVGQues3 = aVGQues3;
	}

	/**
	 * Writes the field and returns this rather than a copy, so a chained call changes the very
	 * object it is called on.
	 */
	public AvgQues3 withAVGQues3 (String aVGQues3) {
		this.aVGQues3 = aVGQues3;
		return this;
	}

	@Override
 	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(aVGQues3).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof AvgQues3) == false) {
			return false;
		}
		AvgQues3 rhs = ((AvgQues3) other);
		return new EqualsBuilder().append(aVGQues3, rhs.aVGQues3).isEquals();
	}

}
