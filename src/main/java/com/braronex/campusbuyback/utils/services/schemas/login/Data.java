/*
 * Holds one customer record that Gson fills from JSON, mapping each snake_case key to a field
 * through @SerializedName, and lets that record move between Android components as a Parcelable or
 * through Java serialization. Each of the 27 fields has a getter and a setter, and all but
 * university_id also have a fluent with-method that changes this same instance and returns it.
 * equals and hashCode both cover all 27 fields. writeToParcel and CREATOR.createFromParcel must
 * keep one shared field order, because a Parcel carries values by position and not by name.
 */
package com.braronex.campusbuyback.utils.services.schemas.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Data implements Parcelable, Serializable
{
	/**
	 * Java serialization writes fields by name, so it runs apart from the positional Parcel format
	 * below. Keeping this value lets streams written before a compatible class change still load.
	 */
	private static final long serialVersionUID = -2821662337356803565L;

	// Constructors
	public Data() {}

	/**
	 * Assigns the 27 arguments to fields in parameter order with no checks. Most neighbouring
	 * parameters are Strings, so two swapped arguments at a call site still compile. The
	 * customFields list is stored as passed, so later changes the caller makes to it show through
	 * this object.
	 */
	public Data(String customerId, String customerGroupId, String storeId, String firstname, String lastname, String email, String telephone, String fax, String openfirepass, String openfireusername, Object cart, Object wishlist, String newsletter, String addressId, String ip, String status, String approved, String safe, String dateAdded, String brainTreeMid, String braintreeStatus, String stripeCardToken, String image, String session, List<Object> customFields, Object accountCustomField, String university_id) {
		super();
		this.customerId = customerId;
		this.customerGroupId = customerGroupId;
		this.storeId = storeId;
		this.firstname = firstname;
		this.lastname = lastname;
		this.email = email;
		this.telephone = telephone;
		this.fax = fax;
		this.openfirepass = openfirepass;
		this.openfireusername = openfireusername;
		this.cart = cart;
		this.wishlist = wishlist;
		this.newsletter = newsletter;
		this.addressId = addressId;
		this.ip = ip;
		this.status = status;
		this.approved = approved;
		this.safe = safe;
		this.dateAdded = dateAdded;
		this.brainTreeMid = brainTreeMid;
		this.braintreeStatus = braintreeStatus;
		this.stripeCardToken = stripeCardToken;
		this.image = image;
		this.session = session;
		this.customFields = customFields;
		this.accountCustomField = accountCustomField;
		this.university_id = university_id;
	}

	@Expose
	@SerializedName("customer_id")
	private String customerId;
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	/**
	 * Fluent setter that mutates this instance instead of making a copy, then returns it so calls
	 * chain, e.g. new Data().withCustomerId(a).withEmail(b) leaves both values on one object.
	 */
	public Data withCustomerId(String customerId) {
		this.customerId = customerId;
		return this;
	}

	/**
	 * Kept as a String like the other ids. Gson's String reading also accepts a JSON number, so a
	 * value sent as 3 arrives here as "3".
	 */
	@Expose
	@SerializedName("customer_group_id")
	private String customerGroupId;
	public String getCustomerGroupId() {
		return customerGroupId;
	}
	public void setCustomerGroupId(String customerGroupId) {
		this.customerGroupId = customerGroupId;
	}
	public Data withCustomerGroupId(String customerGroupId) {
		this.customerGroupId = customerGroupId;
		return this;
	}

	@Expose
	@SerializedName("store_id")
	private String storeId;
	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public Data withStoreId(String storeId) {
		this.storeId = storeId;
		return this;
	}

	@Expose
	@SerializedName("firstname")
	private String firstname;
	public String getFirstname() {
		return firstname;
	}
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}
	public Data withFirstname(String firstname) {
		this.firstname = firstname;
		return this;
	}

	@Expose
	@SerializedName("lastname")
	private String lastname;
	public String getLastname() {
		return lastname;
	}
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}
	public Data withLastname(String lastname) {
		this.lastname = lastname;
		return this;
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
	public Data withEmail(String email) {
		this.email = email;
		return this;
	}

	@Expose
	@SerializedName("telephone")
	private String telephone;
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public Data withTelephone(String telephone) {
		this.telephone = telephone;
		return this;
	}

	@Expose
	@SerializedName("fax")
	private String fax;
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public Data withFax(String fax) {
		this.fax = fax;
		return this;
	}

	@Expose
	@SerializedName("openfirepass")
	private String openfirepass;
	public String getOpenfirepass() {
		return openfirepass;
	}
	public void setOpenfirepass(String openfirepass) {
		this.openfirepass = openfirepass;
	}
	public Data withOpenfirepass(String openfirepass) {
		this.openfirepass = openfirepass;
		return this;
	}

	@Expose
	@SerializedName("openfireusername")
	private String openfireusername;
	public String getOpenfireusername() {
		return openfireusername;
	}
	public void setOpenfireusername(String openfireusername) {
		this.openfireusername = openfireusername;
	}
	public Data withOpenfireusername(String openfireusername) {
		this.openfireusername = openfireusername;
		return this;
	}

	/**
	 * Declared as Object, so Gson fills it with whatever the JSON holds: a map for an object, a
	 * list for an array, a Double for a number, a String or a Boolean. wishlist and
	 * accountCustomField work the same way.
	 */
	@Expose
	@SerializedName("cart")
	private Object cart;
	public Object getCart() {
		return cart;
	}
	public void setCart(Object cart) {
		this.cart = cart;
	}
	public Data withCart(Object cart) {
		this.cart = cart;
		return this;
	}

	@Expose
	@SerializedName("wishlist")
	private Object wishlist;
	public Object getWishlist() {
		return wishlist;
	}
	public void setWishlist(Object wishlist) {
		this.wishlist = wishlist;
	}
	public Data withWishlist(Object wishlist) {
		this.wishlist = wishlist;
		return this;
	}

	@Expose
	@SerializedName("newsletter")
	private String newsletter;
	public String getNewsletter() {
		return newsletter;
	}
	public void setNewsletter(String newsletter) {
		this.newsletter = newsletter;
	}
	public Data withNewsletter(String newsletter) {
		this.newsletter = newsletter;
		return this;
	}

	@Expose
	@SerializedName("address_id")
	private String addressId;
	public String getAddressId() {
		return addressId;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public Data withAddressId(String addressId) {
		this.addressId = addressId;
		return this;
	}

	@Expose
	@SerializedName("ip")
	private String ip;
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public Data withIp(String ip) {
		this.ip = ip;
		return this;
	}

	@Expose
	@SerializedName("status")
	private String status;
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Data withStatus(String status) {
		this.status = status;
		return this;
	}

	@Expose
	@SerializedName("approved")
	private String approved;
	public String getApproved() {
		return approved;
	}
	public void setApproved(String approved) {
		this.approved = approved;
	}
	public Data withApproved(String approved) {
		this.approved = approved;
		return this;
	}

	@Expose
	@SerializedName("safe")
	private String safe;
	public String getSafe() {
		return safe;
	}
	public void setSafe(String safe) {
		this.safe = safe;
	}
	public Data withSafe(String safe) {
		this.safe = safe;
		return this;
	}

	@Expose
	@SerializedName("date_added")
	private String dateAdded;
	public String getDateAdded() {
		return dateAdded;
	}
	public void setDateAdded(String dateAdded) {
		this.dateAdded = dateAdded;
	}
	public Data withDateAdded(String dateAdded) {
		this.dateAdded = dateAdded;
		return this;
	}

	@Expose
	@SerializedName("brain_tree_mid")
	private String brainTreeMid;
	public String getBrainTreeMid() {
		return brainTreeMid;
	}
	public void setBrainTreeMid(String brainTreeMid) {
		this.brainTreeMid = brainTreeMid;
	}
	public Data withBrainTreeMid(String brainTreeMid) {
		this.brainTreeMid = brainTreeMid;
		return this;
	}

	@Expose
	@SerializedName("braintree_status")
	private String braintreeStatus;
	public String getBraintreeStatus() {
		return braintreeStatus;
	}
	public void setBraintreeStatus(String braintreeStatus) {
		this.braintreeStatus = braintreeStatus;
	}
	public Data withBraintreeStatus(String braintreeStatus) {
		this.braintreeStatus = braintreeStatus;
		return this;
	}

	@Expose
	@SerializedName("stripe_card_token")
	private String stripeCardToken;
	public String getStripeCardToken() {
		return stripeCardToken;
	}
	public void setStripeCardToken(String stripeCardToken) {
		this.stripeCardToken = stripeCardToken;
	}
	public Data withStripeCardToken(String stripeCardToken) {
		this.stripeCardToken = stripeCardToken;
		return this;
	}

	@Expose
	@SerializedName("image")
	private String image;
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public Data withImage(String image) {
		this.image = image;
		return this;
	}

	@Expose
	@SerializedName("session")
	private String session;
	public String getSession() {
		return session;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public Data withSession(String session) {
		this.session = session;
		return this;
	}

	@Expose
	@SerializedName("custom_fields")
	private List<Object> customFields = null;
	public List<Object> getCustomFields() {
		return customFields;
	}
	public void setCustomFields(List<Object> customFields) {
		this.customFields = customFields;
	}
	public Data withCustomFields(List<Object> customFields) {
		this.customFields = customFields;
		return this;
	}

	@Expose
	@SerializedName("account_custom_field")
	private Object accountCustomField;
	public Object getAccountCustomField() {
		return accountCustomField;
	}
	public void setAccountCustomField(Object accountCustomField) {
		this.accountCustomField = accountCustomField;
	}
	public Data withAccountCustomField(Object accountCustomField) {
		this.accountCustomField = accountCustomField;
		return this;
	}

	@Expose
	@SerializedName("university_id")
	private String university_id;
	public String getUniversity_id() {
		return university_id;
	}
	public void setUniversity_id(String university_id) {
		this.university_id = university_id;
	}


	@Override
	public String toString()
	{
		// Builds the text by reflection over every declared field. Its output lists all 27 values,
		// including session and openfirepass, and picks up new fields without changes here.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode()
	{
		// Hashes the same 27 fields in the same order that equals compares them, so two equal Data
		// objects always get the same hash. A field added to one method must be added to the
		// other. All fields are mutable, so changing one after the object is stored in a HashSet
		// or used as a HashMap key makes it unfindable there.
		return new HashCodeBuilder().append(customerId).append(customerGroupId).append(storeId).append(firstname).append(lastname).append(email).append(telephone).append(fax).append(openfirepass).append(openfireusername).append(cart).append(wishlist).append(newsletter).append(addressId).append(ip).append(status).append(approved).append(safe).append(dateAdded).append(brainTreeMid).append(braintreeStatus).append(stripeCardToken).append(image).append(session).append(customFields).append(accountCustomField).append(university_id).toHashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{

			return true;

		}

		// instanceof is false for null, so equals(null) returns false here without reaching the
		// field comparisons.
		if (!(o instanceof Data))
		{

			return false;

		}

		Data data = (Data) o;

		// EqualsBuilder treats two nulls as a match, a single null as a mismatch, and otherwise
		// calls equals. For customFields that means List.equals, so two lists with equal elements
		// in the same order match.
		return new EqualsBuilder().append(customerId, data.customerId).append(customerGroupId, data.customerGroupId).append(storeId, data.storeId).append(firstname, data.firstname).append(lastname, data.lastname).append(email, data.email).append(telephone, data.telephone).append(fax, data.fax).append(openfirepass, data.openfirepass).append(openfireusername, data.openfireusername).append(cart, data.cart).append(wishlist, data.wishlist).append(newsletter, data.newsletter).append(addressId, data.addressId).append(ip, data.ip).append(status, data.status).append(approved, data.approved).append(safe, data.safe).append(dateAdded, data.dateAdded).append(brainTreeMid, data.brainTreeMid).append(braintreeStatus, data.braintreeStatus).append(stripeCardToken, data.stripeCardToken).append(image, data.image).append(session, data.session).append(customFields, data.customFields).append(accountCustomField, data.accountCustomField).append(university_id, data.university_id).isEquals();
	}

	/**
	 * Android calls CREATOR to rebuild a Data from a Parcel. It starts from the no-argument
	 * constructor and assigns the fields directly, without going through the setters.
	 */
	public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {


		@Override
		public Data createFromParcel(Parcel parcel) {
			Data instance = new Data();
			// Each readValue reads the type tag that writeValue stored and then the value, and
			// returns null where a null was written. If this order drifts from writeToParcel, a
			// non-String can land in a String field and the cast throws ClassCastException.
			instance.customerId = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.customerGroupId = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.storeId = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.firstname = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.lastname = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.email = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.telephone = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.fax = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.openfirepass = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.openfireusername = ((String) parcel.readValue((String.class.getClassLoader())));
			// A map stored in cart comes back from the Parcel as a HashMap, not the map type Gson
			// first created. A list in wishlist or accountCustomField comes back as an ArrayList.
			instance.cart = ((Object) parcel.readValue((Object.class.getClassLoader())));
			instance.wishlist = ((Object) parcel.readValue((Object.class.getClassLoader())));
			instance.newsletter = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.addressId = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.ip = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.status = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.approved = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.safe = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.dateAdded = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.brainTreeMid = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.braintreeStatus = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.stripeCardToken = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.image = ((String) parcel.readValue((String.class.getClassLoader())));
			instance.session = ((String) parcel.readValue((String.class.getClassLoader())));
			// readArrayList creates the list itself (null when a null list was written)
			instance.customFields = parcel.readArrayList((java.lang.Object.class.getClassLoader()));
			instance.accountCustomField = ((Object) parcel.readValue((Object.class.getClassLoader())));
			instance.university_id = ((String) parcel.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public Data[] newArray(int size) {
			// Lets Parcel build typed Data arrays of the requested size, with every entry starting
			// as null.
			return (new Data[size]);
		}

	};

	@Override
	public int describeContents() {
		// Zero means this object writes no file descriptors into the Parcel.
		return  0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Fields go out in exactly the order createFromParcel reads them. Inserting, removing or
		// reordering a line here without the same change there shifts every later value.
		// writeValue prefixes each value with a type tag, which lets null Strings round-trip.
		parcel.writeValue(customerId);
		parcel.writeValue(customerGroupId);
		parcel.writeValue(storeId);
		parcel.writeValue(firstname);
		parcel.writeValue(lastname);
		parcel.writeValue(email);
		parcel.writeValue(telephone);
		parcel.writeValue(fax);
		parcel.writeValue(openfirepass);
		parcel.writeValue(openfireusername);
		// writeValue accepts only types Parcel knows, such as Strings, boxed numbers, Booleans,
		// Maps, Lists, Parcelables and Serializables, and throws a RuntimeException for anything
		// else. Whatever Gson put into cart, wishlist and accountCustomField must therefore be one
		// of these.
		parcel.writeValue(cart);
		parcel.writeValue(wishlist);
		parcel.writeValue(newsletter);
		parcel.writeValue(addressId);
		parcel.writeValue(ip);
		parcel.writeValue(status);
		parcel.writeValue(approved);
		parcel.writeValue(safe);
		parcel.writeValue(dateAdded);
		parcel.writeValue(brainTreeMid);
		parcel.writeValue(braintreeStatus);
		parcel.writeValue(stripeCardToken);
		parcel.writeValue(image);
		parcel.writeValue(session);
		// Pairs with readArrayList in CREATOR. It writes the size, or -1 for a null list, and then
		// writes each element through writeValue.
		parcel.writeList(customFields);
		parcel.writeValue(accountCustomField);
		parcel.writeValue(university_id);
	}
}
