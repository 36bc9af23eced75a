/*
 * Holds the string under the key AVG(ques_4) and is the entry type for Rating's list under key
 * "4".
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AvgQues4{

	@SerializedName("AVG(ques_4)")
	@Expose
	private String aVGQues4;

	public AvgQues4() {
	}

	public AvgQues4(String aVGQues4) {
		this.aVGQues4 = aVGQues4;
	}

	public String getAVGQues4(){
		return aVGQues4;
	}

	/**
	 * Changing the value while the object sits in a HashSet or serves as a HashMap key changes its
	 * hash, so lookups would no longer find it.
	 */
	public void setAVGQues4(String aVGQues4) {
		this.aVGQues4 = aVGQues4;
	}

	public AvgQues4 withAVGQues4 (String aVGQues4) {
		this.aVGQues4 = aVGQues4;
		return this;
	}

	@Override
 	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// The hash is 629 plus the string's hash code, or 629 alone when the field is null.
		return new HashCodeBuilder().append(aVGQues4).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof AvgQues4) == false) {
			return false;
		}
		AvgQues4 rhs = ((AvgQues4) other);
		return new EqualsBuilder().append(aVGQues4, rhs.aVGQues4).isEquals();
	}

}
