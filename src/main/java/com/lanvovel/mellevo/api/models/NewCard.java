/*
 * Wraps the number of a card to add, under the JSON key number, and makes it Parcelable. The
 * one-argument constructor builds the request directly. The Parcel constructor and writeToParcel
 * move the single string.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of a level (bonus) card to add.
 */
public class NewCard implements Parcelable {

    @SerializedName("number")
    @Expose
    private String number;

    public NewCard() {}

    /**
     * Stores the number as given, with no check of its format and no null check.
     */
    public NewCard(String number) {
        this.number = number;
    }

    protected NewCard(Parcel in) {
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
     * Android uses this to rebuild NewCard from a Parcel.
     */
    public static final Creator<NewCard> CREATOR = new Creator<NewCard>() {
        @Override
        public NewCard createFromParcel(Parcel in) {
            return new NewCard(in);
        }

        @Override
        public NewCard[] newArray(int size) {
            return new NewCard[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
