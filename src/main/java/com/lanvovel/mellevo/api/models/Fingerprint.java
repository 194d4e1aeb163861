/*
 * Wraps a single fingerprint string so it can be sent through Gson under the key fingerprint, or
 * handed between Android components in a Parcel, as one object.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fingerprint key of the account, sent instead of a PIN.
 */
public class Fingerprint implements Parcelable {

    @SerializedName("fingerprint")
    @Expose
    private String fingerprint;

    public Fingerprint() {}

    /**
     * The Parcel holds only this one string. It is read back exactly as writeToParcel wrote it,
     * and a null value comes back as null.
     */
    protected Fingerprint(Parcel in) {
        fingerprint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fingerprint);
    }

    /**
     * 0 means there are no file descriptors in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Fingerprint> CREATOR = new Creator<Fingerprint>() {
        @Override
        public Fingerprint createFromParcel(Parcel in) {
            return new Fingerprint(in);
        }

        @Override
        public Fingerprint[] newArray(int size) {
            return new Fingerprint[size];
        }
    };

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

}
