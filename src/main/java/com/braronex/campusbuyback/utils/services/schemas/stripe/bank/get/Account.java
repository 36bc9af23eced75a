/*
 * Maps an account JSON object onto a plain class: Gson creates it with the no-arg constructor and
 * writes each exposed field from the key named in its serialized name, recursing into nested types
 * such as ExternalAccounts, LegalEntity and TransferSchedule. Each field has a getter, a setter
 * and a with* method that mutates this instance and returns it, so calls can be chained. Equality,
 * hashing and toString all read the full set of 28 fields, so any change through a setter changes
 * how the object compares and hashes.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Account {

    /**
     * Declared first but passed sixteenth to the full constructor; the explicit null matches the
     * default, so an absent "metadata" key leaves it null either way.
     */
    @Expose
    @SerializedName("metadata")
    private MetaData metadata = null;
    /**
     * Identifier text from the "id" key; it is only one of the 28 fields equals checks, so two
     * objects with the same id but any other differing field are not equal.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("object")
    private String object;
    /**
     * Typed as Object, so Gson picks a generic type from the JSON token: null stays null, text
     * becomes String, a number Double and a nested object a map; callers must check the runtime
     * type before casting. The same holds for every Object field below.
     */
    @Expose
    @SerializedName("business_logo")
    private Object businessLogo;
    @Expose
    @SerializedName("business_name")
    private Object businessName;
    @Expose
    @SerializedName("business_url")
    private Object businessUrl;
    /**
     * Primitive boolean: a missing key leaves false, so an absent value cannot be told apart from
     * an explicit false; the same applies to the other four boolean fields.
     */
    @Expose
    @SerializedName("charges_enabled")
    private boolean chargesEnabled;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("debit_negative_balances")
    private boolean debitNegativeBalances;
    /**
     * Parsed by Gson into the DeclineChargeOn class; a missing or null key leaves the field null,
     * so callers must null-check before reading into it.
     */
    @Expose
    @SerializedName("decline_charge_on")
    private DeclineChargeOn declineChargeOn;
    /**
     * Currency code kept as the raw string from JSON; no normalisation such as case folding
     * happens here.
     */
    @Expose
    @SerializedName("default_currency")
    private String defaultCurrency;
    @Expose
    @SerializedName("details_submitted")
    private boolean detailsSubmitted;
    @Expose
    @SerializedName("display_name")
    private Object displayName;
    @Expose
    @SerializedName("email")
    private Object email;
    /**
     * Filled from a nested JSON object whose shape is fixed by the ExternalAccounts class; keys
     * that class does not declare are dropped by Gson.
     */
    @Expose
    @SerializedName("external_accounts")
    private ExternalAccounts externalAccounts;
    @Expose
    @SerializedName("legal_entity")
    private LegalEntity legalEntity;
    @Expose
    @SerializedName("product_description")
    private Object productDescription;
    @Expose
    @SerializedName("statement_descriptor")
    private Object statementDescriptor;
    @Expose
    @SerializedName("support_email")
    private Object supportEmail;
    @Expose
    @SerializedName("support_phone")
    private Object supportPhone;
    /**
     * Kept as raw text; nothing here parses or checks it.
     */
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("tos_acceptance")
    private TosAcceptance tosAcceptance;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Binds the "verification" key to the Verification_ class; comparing two accounts calls that
     * class's own equals.
     */
    @Expose
    @SerializedName("verification")
    private Verification_ verification;
    /**
     * Another primitive flag that equals and hashCode include, so two otherwise identical accounts
     * differing only here are unequal.
     */
    @Expose
    @SerializedName("managed")
    private boolean managed;
    @Expose
    @SerializedName("transfers_enabled")
    private boolean transfersEnabled;
    @Expose
    @SerializedName("transfer_schedule")
    private TransferSchedule transferSchedule;
    @Expose
    @SerializedName("transfer_statement_descriptor")
    private Object transferStatementDescriptor;

    /**
     * No args constructor for use in serialization
     */
    public Account() {
    }

    /**
     * @param externalAccounts
     * @param transferStatementDescriptor
     * @param supportPhone
     * @param transfersEnabled
     * @param debitNegativeBalances
     * @param verification
     * @param businessUrl
     * @param statementDescriptor
     * @param type
     * @param detailsSubmitted
     * @param id
     * @param managed
     * @param country
     * @param chargesEnabled
     * @param timezone
     * @param displayName
     * @param productDescription
     * @param businessLogo
     * @param supportEmail
     * @param declineChargeOn
     * @param tosAcceptance
     * @param businessName
     * @param defaultCurrency
     * @param legalEntity
     * @param email
     * @param transferSchedule
     * @param object
     * @param metadata
     */
    public Account(String id, String object, Object businessLogo, Object businessName, Object businessUrl, boolean chargesEnabled, String country, boolean debitNegativeBalances, DeclineChargeOn declineChargeOn, String defaultCurrency, boolean detailsSubmitted, Object displayName, Object email, ExternalAccounts externalAccounts, LegalEntity legalEntity, MetaData metadata, Object productDescription, Object statementDescriptor, Object supportEmail, Object supportPhone, String timezone, TosAcceptance tosAcceptance, String type, Verification_ verification, boolean managed, boolean transfersEnabled, TransferSchedule transferSchedule, Object transferStatementDescriptor) {
        // Stores every argument directly, with no validation or copying; the argument order
        // differs from the field declaration order, so positional calls must follow the signature,
        // not the field list.
        this.id = id;
        this.object = object;
        this.businessLogo = businessLogo;
        this.businessName = businessName;
        this.businessUrl = businessUrl;
        this.chargesEnabled = chargesEnabled;
        this.country = country;
        this.debitNegativeBalances = debitNegativeBalances;
        this.declineChargeOn = declineChargeOn;
        this.defaultCurrency = defaultCurrency;
        this.detailsSubmitted = detailsSubmitted;
        this.displayName = displayName;
        this.email = email;
        this.externalAccounts = externalAccounts;
        this.legalEntity = legalEntity;
        this.metadata = metadata;
        this.productDescription = productDescription;
        this.statementDescriptor = statementDescriptor;
        this.supportEmail = supportEmail;
        this.supportPhone = supportPhone;
        this.timezone = timezone;
        this.tosAcceptance = tosAcceptance;
        this.type = type;
        this.verification = verification;
        this.managed = managed;
        this.transfersEnabled = transfersEnabled;
        this.transferSchedule = transferSchedule;
        this.transferStatementDescriptor = transferStatementDescriptor;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the id on this instance and returns the same instance, so new
     * Account().withId(a).withCountry(b) builds one object; no copy is made, and every with*
     * method below works the same way.
     */
    public Account withId(String id) {
        this.id = id;
        return this;
    }

    /**
     * @return The object
     */
    public String getObject() {
        return object;
    }

    /**
     * @param object The object
     */
    public void setObject(String object) {
        this.object = object;
    }

    public Account withObject(String object) {
        this.object = object;
        return this;
    }

    /**
     * @return The businessLogo
     */
    public Object getBusinessLogo() {
        // Returns whatever generic value Gson produced, or null; the declared Object type means a
        // cast is needed for any specific use.
        return businessLogo;
    }

    /**
     * @param businessLogo The business_logo
     */
    public void setBusinessLogo(Object businessLogo) {
        this.businessLogo = businessLogo;
    }

    public Account withBusinessLogo(Object businessLogo) {
        this.businessLogo = businessLogo;
        return this;
    }

    /**
     * @return The businessName
     */
    public Object getBusinessName() {
        return businessName;
    }

    /**
     * @param businessName The business_name
     */
    public void setBusinessName(Object businessName) {
        this.businessName = businessName;
    }

    public Account withBusinessName(Object businessName) {
        this.businessName = businessName;
        return this;
    }

    /**
     * @return The businessUrl
     */
    public Object getBusinessUrl() {
        return businessUrl;
    }

    /**
     * @param businessUrl The business_url
     */
    public void setBusinessUrl(Object businessUrl) {
        this.businessUrl = businessUrl;
    }

    public Account withBusinessUrl(Object businessUrl) {
        this.businessUrl = businessUrl;
        return this;
    }

    /**
     * @return The chargesEnabled
     */
    public boolean isChargesEnabled() {
        // Named with "is" because the field is a boolean; Gson binds JSON to the field itself, so
        // renaming this accessor does not change the key read or written.
        return chargesEnabled;
    }

    /**
     * @param chargesEnabled The charges_enabled
     */
    public void setChargesEnabled(boolean chargesEnabled) {
        this.chargesEnabled = chargesEnabled;
    }

    public Account withChargesEnabled(boolean chargesEnabled) {
        this.chargesEnabled = chargesEnabled;
        return this;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public Account withCountry(String country) {
        this.country = country;
        return this;
    }

    /**
     * @return The debitNegativeBalances
     */
    public boolean isDebitNegativeBalances() {
        return debitNegativeBalances;
    }

    /**
     * @param debitNegativeBalances The debit_negative_balances
     */
    public void setDebitNegativeBalances(boolean debitNegativeBalances) {
        this.debitNegativeBalances = debitNegativeBalances;
    }

    public Account withDebitNegativeBalances(boolean debitNegativeBalances) {
        this.debitNegativeBalances = debitNegativeBalances;
        return this;
    }

    /**
     * @return The declineChargeOn
     */
    public DeclineChargeOn getDeclineChargeOn() {
        // Returns null when the JSON had no "decline_charge_on" object.
        return declineChargeOn;
    }

    /**
     * @param declineChargeOn The decline_charge_on
     */
    public void setDeclineChargeOn(DeclineChargeOn declineChargeOn) {
        this.declineChargeOn = declineChargeOn;
    }

    public Account withDeclineChargeOn(DeclineChargeOn declineChargeOn) {
        this.declineChargeOn = declineChargeOn;
        return this;
    }

    /**
     * @return The defaultCurrency
     */
    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    /**
     * @param defaultCurrency The default_currency
     */
    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public Account withDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
        return this;
    }

    /**
     * @return The detailsSubmitted
     */
    public boolean isDetailsSubmitted() {
        return detailsSubmitted;
    }

    /**
     * @param detailsSubmitted The details_submitted
     */
    public void setDetailsSubmitted(boolean detailsSubmitted) {
        this.detailsSubmitted = detailsSubmitted;
    }

    public Account withDetailsSubmitted(boolean detailsSubmitted) {
        this.detailsSubmitted = detailsSubmitted;
        return this;
    }

    /**
     * @return The displayName
     */
    public Object getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName The display_name
     */
    public void setDisplayName(Object displayName) {
        this.displayName = displayName;
    }

    public Account withDisplayName(Object displayName) {
        this.displayName = displayName;
        return this;
    }

    /**
     * @return The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    public Account withEmail(Object email) {
        this.email = email;
        return this;
    }

    /**
     * @return The externalAccounts
     */
    public ExternalAccounts getExternalAccounts() {
        // Returns the stored reference, not a copy, so changes made to the returned object show up
        // in this account and alter its equals and hashCode results.
        return externalAccounts;
    }

    /**
     * @param externalAccounts The external_accounts
     */
    public void setExternalAccounts(ExternalAccounts externalAccounts) {
        this.externalAccounts = externalAccounts;
    }

    public Account withExternalAccounts(ExternalAccounts externalAccounts) {
        this.externalAccounts = externalAccounts;
        return this;
    }

    /**
     * @return The legalEntity
     */
    public LegalEntity getLegalEntity() {
        return legalEntity;
    }

    /**
     * @param legalEntity The legal_entity
     */
    public void setLegalEntity(LegalEntity legalEntity) {
        this.legalEntity = legalEntity;
    }

    public Account withLegalEntity(LegalEntity legalEntity) {
        this.legalEntity = legalEntity;
        return this;
    }

    /**
     * @return The metadata
     */
    public MetaData getMetadata() {
        // As with the other nested getters, the returned MetaData is the same instance this
        // account holds, or null if the key was absent.
        return metadata;
    }

    /**
     * @param metadata The metadata
     */
    public void setMetadata(MetaData metadata) {
        this.metadata = metadata;
    }

    public Account withMetadata(MetaData metadata) {
        this.metadata = metadata;
        return this;
    }

    /**
     * @return The productDescription
     */
    public Object getProductDescription() {
        return productDescription;
    }

    /**
     * @param productDescription The product_description
     */
    public void setProductDescription(Object productDescription) {
        this.productDescription = productDescription;
    }

    public Account withProductDescription(Object productDescription) {
        this.productDescription = productDescription;
        return this;
    }

    /**
     * @return The statementDescriptor
     */
    public Object getStatementDescriptor() {
        return statementDescriptor;
    }

    /**
     * @param statementDescriptor The statement_descriptor
     */
    public void setStatementDescriptor(Object statementDescriptor) {
        this.statementDescriptor = statementDescriptor;
    }

    public Account withStatementDescriptor(Object statementDescriptor) {
        this.statementDescriptor = statementDescriptor;
        return this;
    }

    /**
     * @return The supportEmail
     */
    public Object getSupportEmail() {
        return supportEmail;
    }

    /**
     * @param supportEmail The support_email
     */
    public void setSupportEmail(Object supportEmail) {
        this.supportEmail = supportEmail;
    }

    public Account withSupportEmail(Object supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    /**
     * @return The supportPhone
     */
    public Object getSupportPhone() {
        return supportPhone;
    }

    /**
     * @param supportPhone The support_phone
     */
    public void setSupportPhone(Object supportPhone) {
        this.supportPhone = supportPhone;
    }

    public Account withSupportPhone(Object supportPhone) {
        this.supportPhone = supportPhone;
        return this;
    }

    /**
     * @return The timezone
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * @param timezone The timezone
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Account withTimezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

    /**
     * @return The tosAcceptance
     */
    public TosAcceptance getTosAcceptance() {
        return tosAcceptance;
    }

    /**
     * @param tosAcceptance The tos_acceptance
     */
    public void setTosAcceptance(TosAcceptance tosAcceptance) {
        this.tosAcceptance = tosAcceptance;
    }

    public Account withTosAcceptance(TosAcceptance tosAcceptance) {
        this.tosAcceptance = tosAcceptance;
        return this;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    public Account withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * @return The verification
     */
    public Verification_ getVerification() {
        return verification;
    }

    /**
     * @param verification The verification
     */
    public void setVerification(Verification_ verification) {
        // Replaces the nested reference as given; no check ties it to other fields such as
        // detailsSubmitted.
        this.verification = verification;
    }

    public Account withVerification(Verification_ verification) {
        this.verification = verification;
        return this;
    }

    /**
     * @return The managed
     */
    public boolean isManaged() {
        return managed;
    }

    /**
     * @param managed The managed
     */
    public void setManaged(boolean managed) {
        this.managed = managed;
    }

    public Account withManaged(boolean managed) {
        this.managed = managed;
        return this;
    }

    /**
     * @return The transfersEnabled
     */
    public boolean isTransfersEnabled() {
        return transfersEnabled;
    }

    /**
     * @param transfersEnabled The transfers_enabled
     */
    public void setTransfersEnabled(boolean transfersEnabled) {
        this.transfersEnabled = transfersEnabled;
    }

    public Account withTransfersEnabled(boolean transfersEnabled) {
        this.transfersEnabled = transfersEnabled;
        return this;
    }

    /**
     * @return The transferSchedule
     */
    public TransferSchedule getTransferSchedule() {
        return transferSchedule;
    }

    /**
     * @param transferSchedule The transfer_schedule
     */
    public void setTransferSchedule(TransferSchedule transferSchedule) {
        // Stores the given reference as is; passing null clears it, and equals then matches only
        // accounts whose schedule is also null.
        this.transferSchedule = transferSchedule;
    }

    public Account withTransferSchedule(TransferSchedule transferSchedule) {
        this.transferSchedule = transferSchedule;
        return this;
    }

    /**
     * @return The transferStatementDescriptor
     */
    public Object getTransferStatementDescriptor() {
        return transferStatementDescriptor;
    }

    /**
     * @param transferStatementDescriptor The transfer_statement_descriptor
     */
    public void setTransferStatementDescriptor(Object transferStatementDescriptor) {
        // Accepts any object; whatever is stored here is compared in equals through that object's
        // own equals method.
        this.transferStatementDescriptor = transferStatementDescriptor;
    }

    public Account withTransferStatementDescriptor(Object transferStatementDescriptor) {
        this.transferStatementDescriptor = transferStatementDescriptor;
        return this;
    }

    @Override
    public String toString() {
        // ToStringBuilder reads every instance field by reflection, so the text includes the
        // email, support phone, legal-entity and external-account values, the nested ones rendered
        // through their own toString methods.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends all 28 fields in the same order equals compares them, so equal accounts hash
        // alike; because setters change these fields, an account mutated while held as a HashMap
        // key or HashSet element can no longer be found there.
        return new HashCodeBuilder().append(id).append(object).append(businessLogo).append(businessName).append(businessUrl).append(chargesEnabled).append(country).append(debitNegativeBalances).append(declineChargeOn).append(defaultCurrency).append(detailsSubmitted).append(displayName).append(email).append(externalAccounts).append(legalEntity).append(metadata).append(productDescription).append(statementDescriptor).append(supportEmail).append(supportPhone).append(timezone).append(tosAcceptance).append(type).append(verification).append(managed).append(transfersEnabled).append(transferSchedule).append(transferStatementDescriptor).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once, skipping the 28 field comparisons.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; an instance of a subclass
        // passes this check.
        if ((other instanceof Account) == false) {
            return false;
        }
        Account rhs = ((Account) other);
        // Each pair goes through EqualsBuilder: booleans by value, Strings and nested objects
        // through their equals, and null matching only null; the first mismatch makes the result
        // false.
        return new EqualsBuilder().append(id, rhs.id).append(object, rhs.object).append(businessLogo, rhs.businessLogo).append(businessName, rhs.businessName).append(businessUrl, rhs.businessUrl).append(chargesEnabled, rhs.chargesEnabled).append(country, rhs.country).append(debitNegativeBalances, rhs.debitNegativeBalances).append(declineChargeOn, rhs.declineChargeOn).append(defaultCurrency, rhs.defaultCurrency).append(detailsSubmitted, rhs.detailsSubmitted).append(displayName, rhs.displayName).append(email, rhs.email).append(externalAccounts, rhs.externalAccounts).append(legalEntity, rhs.legalEntity).append(metadata, rhs.metadata).append(productDescription, rhs.productDescription).append(statementDescriptor, rhs.statementDescriptor).append(supportEmail, rhs.supportEmail).append(supportPhone, rhs.supportPhone).append(timezone, rhs.timezone).append(tosAcceptance, rhs.tosAcceptance).append(type, rhs.type).append(verification, rhs.verification).append(managed, rhs.managed).append(transfersEnabled, rhs.transfersEnabled).append(transferSchedule, rhs.transferSchedule).append(transferStatementDescriptor, rhs.transferStatementDescriptor).isEquals();
    }

}
