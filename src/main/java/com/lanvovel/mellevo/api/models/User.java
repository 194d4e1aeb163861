/*
 * Holds the account profile fields that Gson maps from phone, first_name, email, birthday,
 * address, send_receipt and gender. There are no setters: values come from Gson parsing or from
 * one of the two constructors that take arguments, and the getters only read them.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account profile (account/profile): read by getUser, sent back by saveUser.
 */
public class User {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("birthday")
    @Expose
    private String birthday;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("send_receipt")
    @Expose
    private boolean sendReceipt;

    /**
     * Integer rather than int, so a missing gender stays null instead of becoming 0.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;

    public User() {}

    /**
     * Fills only phone, firstName and birthday. email, address and gender stay null and
     * sendReceipt stays false. With Gson's default settings, the null fields are left out of the
     * JSON.
     */
    public User(String phone, String firstName, String birthday) {
        this.phone = phone;
        this.firstName = firstName;
        this.birthday = birthday;
    }

    public User(String phone, String firstName, String email, String birthday, String address,
                boolean sendReceipt, Integer gender) {
        this.phone = phone;
        this.firstName = firstName;
        this.email = email;
        this.birthday = birthday;
        this.address = address;
        this.sendReceipt = sendReceipt;
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSendReceipt() {
        return sendReceipt;
    }

    public Integer getGender() {
        return gender;
    }
}
