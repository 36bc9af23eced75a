/*
 * Maps one user record from JSON, holding most of its 27 fields as strings exactly as the keys
 * supply them, including numeric ids, status flags and the date added. Gson builds it through the
 * no-argument constructor and sets the fields by reflection, while the long constructor and the
 * setters serve code that builds records by hand. Every field has a getter, a setter and a
 * with-method that writes the field and returns the same instance, so calls can be chained.
 * equals, hashCode and toString all cover every field.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Userinfo{

	/**
	 * Ids such as this one stay strings, so numeric comparison or sorting needs an explicit parse;
	 * as text, "10" sorts before "9".
	 */
	@SerializedName("customer_id")
	@Expose
	private String customerId;

	@SerializedName("customer_group_id")
	@Expose
	private String customerGroupId;

	@SerializedName("store_id")
	@Expose
	private String storeId;

	@SerializedName("firstname")
	@Expose
	private String firstname;

	@SerializedName("lastname")
	@Expose
	private String lastname;

	/**
	 * Keys must match exactly: a JSON key spelled differently, say "Email", leaves this field null
	 * without any error.
	 */
	@SerializedName("email")
	@Expose
	private String email;

	@SerializedName("telephone")
	@Expose
	private String telephone;

	@SerializedName("fax")
	@Expose
	private String fax;

	@SerializedName("password")
	@Expose
	private String password;

	@SerializedName("openfirepass")
	@Expose
	private String openfirepass;

	@SerializedName("openfireusername")
	@Expose
	private String openfireusername;

	@SerializedName("salt")
	@Expose
	private String salt;

	/**
	 * Declared as Object, so Gson fills it with whatever shape the JSON has: a LinkedTreeMap for
	 * an object, an ArrayList for an array, a Double for a number, a String for a string, or null.
	 * Callers must check the runtime type before casting.
	 */
	@SerializedName("cart")
	@Expose
	private Object cart;

	/**
	 * Handled as untyped data in the same way as cart; equality on it falls to the runtime type's
	 * equals, so a map and a list never compare equal.
	 */
	@SerializedName("wishlist")
	@Expose
	private Object wishlist;

	/**
	 * Flags such as this one, status, approved and safe are kept as strings, so a test must
	 * compare text with equals rather than ==, because strings parsed from JSON are separate
	 * objects from literals.
	 */
	@SerializedName("newsletter")
	@Expose
	private String newsletter;

	@SerializedName("address_id")
	@Expose
	private String addressId;

	/**
	 * Held as a single string even if it carries structured text; the caller must parse any inner
	 * structure.
	 */
	@SerializedName("custom_field")
	@Expose
	private String customField;

	@SerializedName("ip")
	@Expose
	private String ip;

	@SerializedName("status")
	@Expose
	private String status;

	@SerializedName("approved")
	@Expose
	private String approved;

	@SerializedName("safe")
	@Expose
	private String safe;

	@SerializedName("token")
	@Expose
	private String token;

	/**
	 * The date arrives and stays as raw text; nothing here parses it, so its format is whatever
	 * the source sends.
	 */
	@SerializedName("date_added")
	@Expose
	private String dateAdded;

	@SerializedName("brain_tree_mid")
	@Expose
	private String brainTreeMid;

	@SerializedName("braintree_status")
	@Expose
	private String braintreeStatus;

	@SerializedName("stripe_card_token")
	@Expose
	private String stripeCardToken;

	@SerializedName("image")
	@Expose
	private String image;

	public Userinfo() {
	}

	/**
	 * Arguments are assigned in the same order as the field declarations, 27 in all. Because most
	 * are String, swapping two adjacent arguments still compiles, so match each position to its
	 * field carefully.
	 */
	public Userinfo(String customerId, String customerGroupId, String storeId, String firstname, String lastname, String email, String telephone, String fax, String password, String openfirepass, String openfireusername, String salt, Object cart, Object wishlist, String newsletter, String addressId, String customField, String ip, String status, String approved, String safe, String token, String dateAdded, String brainTreeMid, String braintreeStatus, String stripeCardToken, String image) {
		this.customerId = customerId;
		this.customerGroupId = customerGroupId;
		this.storeId = storeId;
		this.firstname = firstname;
		this.lastname = lastname;
		this.email = email;
		this.telephone = telephone;
		this.fax = fax;
		this.password = password;
		this.openfirepass = openfirepass;
		this.openfireusername = openfireusername;
		this.salt = salt;
		this.cart = cart;
		this.wishlist = wishlist;
		this.newsletter = newsletter;
		this.addressId = addressId;
		this.customField = customField;
		this.ip = ip;
		this.status = status;
		this.approved = approved;
		this.safe = safe;
		this.token = token;
		this.dateAdded = dateAdded;
		this.brainTreeMid = brainTreeMid;
		this.braintreeStatus = braintreeStatus;
		this.stripeCardToken = stripeCardToken;
		this.image = image;
	}

	/**
	 * Returns the string as read, which is null when the key was absent, so callers should check
	 * for null before parsing it.
	 */
	public String getCustomerId(){
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * Returns this rather than a copy, so new Userinfo().withCustomerId(a).withEmail(b) builds one
	 * object by successive writes.
	 */
	public Userinfo withCustomerId (String customerId) {
		this.customerId = customerId;
		return this;
	}

	public String getCustomerGroupId(){
		return customerGroupId;
	}

	public void setCustomerGroupId(String customerGroupId) {
		this.customerGroupId = customerGroupId;
	}

	public Userinfo withCustomerGroupId (String customerGroupId) {
		this.customerGroupId = customerGroupId;
		return this;
	}

	public String getStoreId(){
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public Userinfo withStoreId (String storeId) {
		this.storeId = storeId;
		return this;
	}

	public String getFirstname(){
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public Userinfo withFirstname (String firstname) {
		this.firstname = firstname;
		return this;
	}

	public String getLastname(){
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public Userinfo withLastname (String lastname) {
		this.lastname = lastname;
		return this;
	}

	public String getEmail(){
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Userinfo withEmail (String email) {
		this.email = email;
		return this;
	}

	public String getTelephone(){
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public Userinfo withTelephone (String telephone) {
		this.telephone = telephone;
		return this;
	}

	public String getFax(){
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Userinfo withFax (String fax) {
		this.fax = fax;
		return this;
	}

	public String getPassword(){
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Userinfo withPassword (String password) {
		this.password = password;
		return this;
	}

	public String getOpenfirepass(){
		return openfirepass;
	}

	public void setOpenfirepass(String openfirepass) {
		this.openfirepass = openfirepass;
	}

	public Userinfo withOpenfirepass (String openfirepass) {
		this.openfirepass = openfirepass;
		return this;
	}

	public String getOpenfireusername(){
		return openfireusername;
	}

	public void setOpenfireusername(String openfireusername) {
		this.openfireusername = openfireusername;
	}

	public Userinfo withOpenfireusername (String openfireusername) {
		this.openfireusername = openfireusername;
		return this;
	}

	public String getSalt(){
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	public Userinfo withSalt (String salt) {
		this.salt = salt;
		return this;
	}

	/**
	 * Returns the stored reference itself, so a map or list that Gson placed here can be changed
	 * in place through it.
	 */
	public Object getCart(){
		return cart;
	}

	public void setCart(Object cart) {
		this.cart = cart;
	}

	public Userinfo withCart (Object cart) {
		this.cart = cart;
		return this;
	}

	public Object getWishlist(){
		return wishlist;
	}

	public void setWishlist(Object wishlist) {
		this.wishlist = wishlist;
	}

	public Userinfo withWishlist (Object wishlist) {
		this.wishlist = wishlist;
		return this;
	}

	public String getNewsletter(){
		return newsletter;
	}

	public void setNewsletter(String newsletter) {
		this.newsletter = newsletter;
	}

	public Userinfo withNewsletter (String newsletter) {
		this.newsletter = newsletter;
		return this;
	}

	public String getAddressId(){
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public Userinfo withAddressId (String addressId) {
		this.addressId = addressId;
		return this;
	}

	public String getCustomField(){
		return customField;
	}

	public void setCustomField(String customField) {
		this.customField = customField;
	}

	public Userinfo withCustomField (String customField) {
		this.customField = customField;
		return this;
	}

	public String getIp(){
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Userinfo withIp (String ip) {
		this.ip = ip;
		return this;
	}

	public String getStatus(){
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Userinfo withStatus (String status) {
		this.status = status;
		return this;
	}

	public String getApproved(){
		return approved;
	}

	public void setApproved(String approved) {
		this.approved = approved;
	}

	public Userinfo withApproved (String approved) {
		this.approved = approved;
		return this;
	}

	public String getSafe(){
		return safe;
	}

	public void setSafe(String safe) {
		this.safe = safe;
	}

	public Userinfo withSafe (String safe) {
		this.safe = safe;
		return this;
	}

	public String getToken(){
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Userinfo withToken (String token) {
		this.token = token;
		return this;
	}

	public String getDateAdded(){
		return dateAdded;
	}

	public void setDateAdded(String dateAdded) {
		this.dateAdded = dateAdded;
	}

	public Userinfo withDateAdded (String dateAdded) {
		this.dateAdded = dateAdded;
		return this;
	}

	public String getBrainTreeMid(){
		return brainTreeMid;
	}

	public void setBrainTreeMid(String brainTreeMid) {
		this.brainTreeMid = brainTreeMid;
	}

	public Userinfo withBrainTreeMid (String brainTreeMid) {
		this.brainTreeMid = brainTreeMid;
		return this;
	}

	public String getBraintreeStatus(){
		return braintreeStatus;
	}

	public void setBraintreeStatus(String braintreeStatus) {
		this.braintreeStatus = braintreeStatus;
	}

	public Userinfo withBraintreeStatus (String braintreeStatus) {
		this.braintreeStatus = braintreeStatus;
		return this;
	}

	public String getStripeCardToken(){
		return stripeCardToken;
	}

	public void setStripeCardToken(String stripeCardToken) {
		this.stripeCardToken = stripeCardToken;
	}

	public Userinfo withStripeCardToken (String stripeCardToken) {
		this.stripeCardToken = stripeCardToken;
		return this;
	}

	public String getImage(){
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public Userinfo withImage (String image) {
		this.image = image;
		return this;
	}


	@Override
 	public String toString(){
		// reflectionToString prints the class name, the identity hash and every field in
		// name=value form, with values shown as they are held.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Starting from 17, each append multiplies the running total by 37 and adds the field's
		// hash, or 0 for null. An all-null record therefore hashes to 17 times 37 to the 27th
		// power, wrapped to int, and the order of the appends fixes the result.
		return new HashCodeBuilder().append(customerId).append(customerGroupId).append(storeId).append(firstname).append(lastname).append(email).append(telephone).append(fax).append(password).append(openfirepass).append(openfireusername).append(salt).append(cart).append(wishlist).append(newsletter).append(addressId).append(customField).append(ip).append(status).append(approved).append(safe).append(token).append(dateAdded).append(brainTreeMid).append(braintreeStatus).append(stripeCardToken).append(image).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		// The identity check returns true at once, without walking all 27 fields.
		if (other == this) {
			return true;
		}
		// A null argument fails instanceof and returns false here.
		if ((other instanceof Userinfo) == false) {
			return false;
		}
		Userinfo rhs = ((Userinfo) other);
		// Compares the same 27 fields in the same order as hashCode, so equal records always share
		// a hash. The builder skips the remaining checks after the first mismatch, and cart and
		// wishlist compare through their runtime type's equals.
		return new EqualsBuilder().append(customerId, rhs.customerId).append(customerGroupId, rhs.customerGroupId).append(storeId, rhs.storeId).append(firstname, rhs.firstname).append(lastname, rhs.lastname).append(email, rhs.email).append(telephone, rhs.telephone).append(fax, rhs.fax).append(password, rhs.password).append(openfirepass, rhs.openfirepass).append(openfireusername, rhs.openfireusername).append(salt, rhs.salt).append(cart, rhs.cart).append(wishlist, rhs.wishlist).append(newsletter, rhs.newsletter).append(addressId, rhs.addressId).append(customField, rhs.customField).append(ip, rhs.ip).append(status, rhs.status).append(approved, rhs.approved).append(safe, rhs.safe).append(token, rhs.token).append(dateAdded, rhs.dateAdded).append(brainTreeMid, rhs.brainTreeMid).append(braintreeStatus, rhs.braintreeStatus).append(stripeCardToken, rhs.stripeCardToken).append(image, rhs.image).isEquals();
	}

}
