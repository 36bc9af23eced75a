/*
 * Wraps a success flag and a Data record under the JSON keys success and data, extends
 * ApiResponse, and can be passed between Android components as a Parcelable. equals, hashCode and
 * the Parcel methods cover only these two fields. Comparing or hashing data delegates to Data,
 * which covers all of its own fields.
 */
package com.braronex.campusbuyback.utils.services.schemas.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.braronex.campusbuyback.utils.services.retrofit.ApiResponse;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class User extends ApiResponse implements Parcelable, Serializable
{
	private static final long serialVersionUID = -6873158885629916771L;

	// Constructors
	public User() {}

	public User(boolean success, Data data) {
		super();
		this.success = success;
		this.data = data;
	}

	/**
	 * Primitive, so Gson leaves it false when the JSON has no success key.
	 */
	@Expose
	@SerializedName("success")
	private boolean success;
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public User withSuccess(boolean success) {
		this.success = success;
		return this;
	}

	@Expose
	@SerializedName("data")
	private Data data;
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}
	public User withData(Data data) {
		this.data = data;
		return this;
	}


	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode()
	{
		return new HashCodeBuilder().append(success).append(data).toHashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{

			return true;

		}

		if (!(o instanceof User))
		{

			return false;

		}

		User user = (User) o;

		return new EqualsBuilder().append(success, user.success).append(data, user.data).isEquals();
	}

	public final static Parcelable.Creator<User> CREATOR = new Creator<User>() {


		@Override
		public User createFromParcel(Parcel parcel) {
			User instance = new User();
			// writeToParcel always writes a non-null Boolean, so unboxing here never meets null
			// for Parcels written by this class. boolean.class.getClassLoader() is null, which
			// works because reading a Boolean needs no class lookup.
			instance.success = ((Boolean) parcel.readValue((boolean.class.getClassLoader())));
			// Data is Parcelable, so writeValue stored it along with its class name. readValue
			// finds Data.CREATOR through the class loader passed here and runs Data's own
			// createFromParcel; a null data comes back as null.
			instance.data = ((Data) parcel.readValue((Data.class.getClassLoader())));
			return instance;
		}

		@Override
		public User[] newArray(int size) {
			return (new User[size]);
		}

	};

	@Override
	public int describeContents() {
		return  0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Boxed because writeValue takes an Object. The order, success and then data, must match
		// createFromParcel.
		parcel.writeValue(Boolean.valueOf(success));
		parcel.writeValue(data);
	}
}
