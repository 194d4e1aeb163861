/*
 * Wraps the section string that tells what kind of code was scanned. Gson reads it from the key
 * section, and Android can parcel it.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The kind of a scanned QR code: section is "coffee", "bill", "fuel" or "certificate".
 */
public class QRType implements Parcelable {

    @SerializedName("section")
    @Expose
    private String section;

    public QRType() {}

    /**
     * Reads the single field written by writeToParcel; a null section comes back as null.
     */
    protected QRType(Parcel in) {
        section = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(section);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's hook for rebuilding QRType from a Parcel.
     */
    public static final Creator<QRType> CREATOR = new Creator<QRType>() {
        @Override
        public QRType createFromParcel(Parcel in) {
            return new QRType(in);
        }

        @Override
        public QRType[] newArray(int size) {
            return new QRType[size];
        }
    };

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

}
