/*
 * Holds a station's id, number and address as Gson reads them and as Android Parcels carry them.
 * number is kept as text, not as a numeric type.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The station of a fuel order (Fuel.station).
 */
public class Refuel implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("address")
    @Expose
    private String address;

    public Refuel() {}

    /**
     * Reads id, number and address in writeToParcel's order. number and address are both strings,
     * so a swap would exchange them silently.
     */
    protected Refuel(Parcel in) {
        id = in.readInt();
        number = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's entry point for unparceling Refuel objects and arrays.
     */
    public static final Creator<Refuel> CREATOR = new Creator<Refuel>() {
        @Override
        public Refuel createFromParcel(Parcel in) {
            return new Refuel(in);
        }

        @Override
        public Refuel[] newArray(int size) {
            return new Refuel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
