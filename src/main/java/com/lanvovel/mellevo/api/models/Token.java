/*
 * Holds the auth token string, which Gson reads from the JSON key auth_token, and makes it
 * Parcelable for Android.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The token an account activation returns.
 */
public class Token implements Parcelable {

    /**
     * The field name token differs from the JSON key auth_token, and only this annotation links
     * them. Changing the key here would leave the field empty after parsing.
     */
    @SerializedName("auth_token")
    @Expose
    private String token;

    public Token() {}

    protected Token(Parcel in) {
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
