/*
 * Models one JSON object whose numbered keys "1" to "5" each hold a list of per-question average
 * rows, alongside lists for the combined average, the overall rating rows and the user records.
 * Gson builds it through the no-argument constructor, so any list missing from the JSON stays null
 * rather than empty. Each with-method sets a field and returns the same instance for chaining, and
 * equals and hashCode cover all eight lists in declaration order.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Rating{

	/**
	 * The JSON keys here are the digits 1 to 5, not names, so renaming a field never changes the
	 * wire format; only the annotation string does.
	 */
	@SerializedName("1")
	@Expose
	private List<AvgQues1> avgQues1List = null;

	@SerializedName("2")
	@Expose
	private List<AvgQues2> avgQues2List = null;

	@SerializedName("3")
	@Expose
	private List<AvgQues3> avgQues3List = null;

	@SerializedName("4")
	@Expose
	private List<AvgQues4> avgQues4List = null;

	@SerializedName("5")
	@Expose
	private List<AverageQues5> avgQues5List = null;

	@SerializedName("average")
	@Expose
	private List<Average> average = null;

	/**
	 * The key includes a trailing colon, so incoming JSON must spell it exactly "overall_rating:"
	 * for this list to be filled.
	 */
	@SerializedName("overall_rating:")
	@Expose
	private List<OverallRating> overallRating = null;

	@SerializedName("userinfo")
	@Expose
	private List<Userinfo> userinfo = null;

	public Rating() {
	}

	/**
	 * Stores each list reference as given, without copying, so later changes to a caller's list
	 * show through the getters and alter equality.
	 */
	public Rating(List<AvgQues1> avgQues1List, List<AvgQues2> avgQues2List, List<AvgQues3> avgQues3List, List<AvgQues4> avgQues4List, List<AverageQues5> avgQues5List, List<Average> average, List<OverallRating> overallRating, List<Userinfo> userinfo) {
		this.avgQues1List = avgQues1List;
		this.avgQues2List = avgQues2List;
		this.avgQues3List = avgQues3List;
		this.avgQues4List = avgQues4List;
		this.avgQues5List = avgQues5List;
		this.average = average;
		this.overallRating = overallRating;
		this.userinfo = userinfo;
	}

	/**
	 * Returns the held list itself, possibly null; adding or removing rows through it changes this
	 * Rating's hash code and equality.
	 */
	public List<AvgQues1> getAvgQues1List(){
		return avgQues1List;
	}

	public void setAvgQues1List(List<AvgQues1> avgQues1List) {
		this.avgQues1List = avgQues1List;
	}

	public Rating withAvgQues1List (List<AvgQues1> avgQues1List) {
		this.avgQues1List = avgQues1List;
		return this;
	}

	public List<AvgQues2> getAvgQues2List(){
		return avgQues2List;
	}

	public void setAvgQues2List(List<AvgQues2> avgQues2List) {
		this.avgQues2List = avgQues2List;
	}

	public Rating withAvgQues2List (List<AvgQues2> avgQues2List) {
		this.avgQues2List = avgQues2List;
		return this;
	}

	public List<AvgQues3> getAvgQues3List(){
		return avgQues3List;
	}

	public void setAvgQues3List(List<AvgQues3> avgQues3List) {
		this.avgQues3List = avgQues3List;
	}

	public Rating withAvgQues3List (List<AvgQues3> avgQues3List) {
		this.avgQues3List = avgQues3List;
		return this;
	}

	public List<AvgQues4> getAvgQues4List(){
		return avgQues4List;
	}

	public void setAvgQues4List(List<AvgQues4> avgQues4List) {
		this.avgQues4List = avgQues4List;
	}

	public Rating withAvgQues4List (List<AvgQues4> avgQues4List) {
		this.avgQues4List = avgQues4List;
		return this;
	}

	public List<AverageQues5> getAvgQues5List(){
		return avgQues5List;
	}

	public void setAvgQues5List(List<AverageQues5> avgQues5List) {
		this.avgQues5List = avgQues5List;
	}

	public Rating withAvgQues5List (List<AverageQues5> avgQues5List) {
		this.avgQues5List = avgQues5List;
		return this;
	}

	public List<Average> getAverage(){
		return average;
	}

	public void setAverage(List<Average> average) {
		this.average = average;
	}

	public Rating withAverage (List<Average> average) {
		this.average = average;
		return this;
	}

	public List<OverallRating> getOverallRating(){
		return overallRating;
	}

	public void setOverallRating(List<OverallRating> overallRating) {
		this.overallRating = overallRating;
	}

	public Rating withOverallRating (List<OverallRating> overallRating) {
		this.overallRating = overallRating;
		return this;
	}

	public List<Userinfo> getUserinfo(){
		return userinfo;
	}

	public void setUserinfo(List<Userinfo> userinfo) {
		this.userinfo = userinfo;
	}

	public Rating withUserinfo (List<Userinfo> userinfo) {
		this.userinfo = userinfo;
		return this;
	}


	@Override
 	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Each list's hash comes from List.hashCode, which folds in every element's hashCode, so
		// the result depends on the contents of every row down to the Userinfo fields.
		return new HashCodeBuilder().append(avgQues1List).append(avgQues2List).append(avgQues3List).append(avgQues4List).append(avgQues5List).append(average).append(overallRating).append(userinfo).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Rating) == false) {
			return false;
		}
		Rating rhs = ((Rating) other);
		// EqualsBuilder skips the remaining comparisons after the first mismatch, and each list is
		// compared with List.equals, which needs equal size and equal elements in the same order.
		return new EqualsBuilder().append(avgQues1List, rhs.avgQues1List).append(avgQues2List, rhs.avgQues2List).append(avgQues3List, rhs.avgQues3List).append(avgQues4List, rhs.avgQues4List).append(avgQues5List, rhs.avgQues5List).append(average, rhs.average).append(overallRating, rhs.overallRating).append(userinfo, rhs.userinfo).isEquals();
	}

}
