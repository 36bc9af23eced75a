/*
 * Holds one value read from JSON under a key that is the literal text of an average over five
 * question columns. Gson fills it by reflection through the no-argument constructor, and equality
 * and hashing both rest on that single field.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Average{

	/**
	 * The serialized name must match the incoming key character for character, including the
	 * parentheses and plus signs. Gson reads a JSON number under this key as its text.
	 */
	@SerializedName("avg(ques_1+ques_2+ques_3+ques_4+ques_5)")
	@Expose
	private String avgQues1Ques2Ques3Ques4Ques5;

	public Average() {
	}

	public Average(String avgQues1Ques2Ques3Ques4Ques5) {
		this.avgQues1Ques2Ques3Ques4Ques5 = avgQues1Ques2Ques3Ques4Ques5;
	}

	public String getAvgQues1Ques2Ques3Ques4Ques5(){
		return avgQues1Ques2Ques3Ques4Ques5;
	}

	public void setAvgQues1Ques2Ques3Ques4Ques5(String avgQues1Ques2Ques3Ques4Ques5) {
		this.avgQues1Ques2Ques3Ques4Ques5 = avgQues1Ques2Ques3Ques4Ques5;
	}

	public Average withAvgQues1Ques2Ques3Ques4Ques5 (String avgQues1Ques2Ques3Ques4Ques5) {
		this.avgQues1Ques2Ques3Ques4Ques5 = avgQues1Ques2Ques3Ques4Ques5;
		return this;
	}
	

	@Override
 	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(avgQues1Ques2Ques3Ques4Ques5).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Average) == false) {
			return false;
		}
		Average rhs = ((Average) other);
		return new EqualsBuilder().append(avgQues1Ques2Ques3Ques4Ques5, rhs.avgQues1Ques2Ques3Ques4Ques5)
			.isEquals();
	}

}
