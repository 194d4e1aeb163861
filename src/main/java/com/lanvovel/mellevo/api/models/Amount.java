/*
 * Holds a payment amount with a redirect URL and its parameters, filled by Gson from the JSON keys
 * amount, 3ds_url and 3ds_params and passable between Android components as a Parcelable. Writing
 * and reading a Parcel must handle the same three fields in the same order.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount implements Parcelable {
    @SerializedName(value = "amount") @Expose private double amount;
    @SerializedName(value = "3ds_url") @Expose private String url;
    @SerializedName(value = "3ds_params") @Expose private Pay3dParam param;

    public Amount() {}

    public Amount(double amount, String url, Pay3dParam param) {
        this.amount = amount;
        this.url = url;
        this.param = param;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: the double, then the string, then
     * the parcelable. Swapping any step would misread the bytes. The class loader of Pay3dParam is
     * passed so that param can be rebuilt.
     */
    protected Amount(Parcel in) {
        amount = in.readDouble();
        url = in.readString();
        param = in.readParcelable(Pay3dParam.class.getClassLoader());
    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Pay3dParam getParam() {
        return param;
    }

    public void setParam(Pay3dParam param) {
        this.param = param;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order has to match the Parcel constructor exactly, and a field added here must be
        // read there at the same position.
        dest.writeDouble(amount);
        dest.writeString(url);
        dest.writeParcelable(param, flags);
    }
}
