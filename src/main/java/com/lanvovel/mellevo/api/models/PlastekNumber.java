/*
 * Wraps one card number string under the JSON key number. Gson reads it, and Android components
 * pass it to each other as a Parcelable. Unlike NewCard it has no constructor that takes the
 * number, so callers use setNumber.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of a level (bonus) card, as the card-level screens receive it.
 */
public class PlastekNumber implements Parcelable {

    @SerializedName("number")
    @Expose
    private String number;

    public PlastekNumber() {}

    /**
     * Reads the single string that writeToParcel wrote; a null number comes back as null.
     */
    protected PlastekNumber(Parcel in) {
        number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's hook for unparceling PlastekNumber.
     */
    public static final Creator<PlastekNumber> CREATOR = new Creator<PlastekNumber>() {
        @Override
        public PlastekNumber createFromParcel(Parcel in) {
            return new PlastekNumber(in);
        }

        @Override
        public PlastekNumber[] newArray(int size) {
            return new PlastekNumber[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
