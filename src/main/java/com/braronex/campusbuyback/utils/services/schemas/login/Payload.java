/*
 * Carries six String values, email, password, os, uuid, version and model, that Gson maps to JSON
 * keys of the same names. It can be passed between Android components as a Parcelable or through
 * Java serialization. Only email and password have fluent with-methods; the other four are set
 * through setters or the six-argument constructor. writeToParcel and CREATOR read and write the
 * six fields in one shared order.
 */
package com.braronex.campusbuyback.utils.services.schemas.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Payload implements Parcelable, Serializable
{
	private static final long serialVersionUID = 4415974774932619219L;

	// Constructors
	public Payload() {}

	/**
	 * All six parameters are Strings, so swapped arguments compile without error. The values are
	 * stored without any checks.
	 */
	public Payload(String email, String password, String os, String uuid, String version, String model) {
		super();
		this.email = email;
		this.password = password;
		this.os = os;
		this.uuid = uuid;
		this.version = version;
		this.model = model;
	}

	@Expose
	@SerializedName("email")
	private String email;
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public Payload withEmail(String email) {
		this.email = email;
		return this;
	}

	@Expose
	@SerializedName("password")
	private String password;
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * Mutates and returns this same instance for chaining, e.g. new
	 * Payload().withEmail(e).withPassword(p).
	 */
	public Payload withPassword(String password) {
		this.password = password;
		return this;
	}

	@Expose
	@SerializedName("os")
	private String os;
	public String getOs() {
		return os;
	}
	public void setOs(String os) {
		this.os = os;
	}

	@Expose
	@SerializedName("uuid")
	private String uuid;
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Expose
	@SerializedName("version")
	private String version;
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}

	@Expose
	@SerializedName("model")
	private String model;
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}


	@Override
	public String toString()
	{
		// Reflection lists every field, so the output includes password.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode()
	{
		// Hashes the six fields in the same order equals compares them, so equal objects always
		// get equal hashes. A field added to one method must be added to the other.
		return new HashCodeBuilder().append(email).append(password).append(os).append(uuid).append(version).append(model).toHashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{

			return true;

		}

		if (!(o instanceof Payload))
		{

			return false;

		}

		Payload payload = (Payload) o;

		return new EqualsBuilder().append(email, payload.email).append(password, payload.password).append(os, payload.os).append(uuid, payload.uuid).append(version, payload.version).append(model, payload.model).isEquals();
	}

	public final static Parcelable.Creator<Payload> CREATOR = new Creator<Payload>() {


		@Override
		public Payload createFromParcel(Parcel parcel) {
			// Reads the six values back in the order writeToParcel wrote them. Each readValue
			// returns null where a null was written.
			Payload instance = new Payload();
			instance.email = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.password = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.os = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.uuid = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.version = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.model = ((String) parcel.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public Payload[] newArray(int size) {
			return (new Payload[size]);
		}

	};

	@Override
	public int describeContents() {
		return  0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// This order must match createFromParcel. All six values are Strings, so swapping two
		// lines here would silently swap those values on the receiving side.
		parcel.writeValue(email);
		parcel.writeValue(password);
		parcel.writeValue(os);
		parcel.writeValue(uuid);
		parcel.writeValue(version);
		parcel.writeValue(model);
	}
}
