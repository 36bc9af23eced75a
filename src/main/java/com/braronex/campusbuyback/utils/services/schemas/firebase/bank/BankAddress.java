/*
 * Bean for a bank's name and postal address, with the implicit no-argument constructor and getter
 * and setter pairs that the Realtime Database mapper uses. toString yields only the name.
 */
package com.braronex.campusbuyback.utils.services.schemas.firebase.bank;

/**
 * A bank under bankAddress in the Realtime Database, read as a bean.
 */
public class BankAddress {

    private String name;
    private String address;
    private String city;
    private String state;
    /**
     * The key postal_code comes through getPostal_code and setPostal_code, so renaming them
     * changes the property read.
     */
    private String postal_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    /**
     * The adapter shows this text as the item's label.
     */
    @Override
    public String toString() {
        // Returns null when the node has no name child.
        return name;
    }
}
