/*
 * Holds four string settings for Google Pay and can be moved between Android components as a
 * Parcelable. Gson reads them from the keys environment, tokenization_type, gateway and
 * merchant_id. writeToParcel and the Parcel constructor are paired through CREATOR and must keep
 * the same field order.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Google Pay parameters of an order.
 */
public class GPayData implements Parcelable {

    @SerializedName("environment")
    @Expose
    private String environment;

    /**
     * The JSON key is tokenization_type; only this annotation maps it onto the camel-case field.
     */
    @SerializedName("tokenization_type")
    @Expose
    private String tokenizationType;

    @SerializedName("gateway")
    @Expose
    private String gateway;

    @SerializedName("merchant_id")
    @Expose
    private String merchantId;

    public GPayData() {}

    /**
     * All four fields are strings, so reading them in a different order from writeToParcel raises
     * no error. It would simply put, for example, the gateway value into tokenizationType.
     */
    protected GPayData(Parcel in) {
        environment = in.readString();
        tokenizationType = in.readString();
        gateway = in.readString();
        merchantId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(environment);
        dest.writeString(tokenizationType);
        dest.writeString(gateway);
        dest.writeString(merchantId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's hook for rebuilding GPayData, and arrays of it, from a Parcel.
     */
    public static final Creator<GPayData> CREATOR = new Creator<GPayData>() {
        @Override
        public GPayData createFromParcel(Parcel in) {
            return new GPayData(in);
        }

        @Override
        public GPayData[] newArray(int size) {
            return new GPayData[size];
        }
    };

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getTokenizationType() {
        return tokenizationType;
    }

    public void setTokenizationType(String tokenizationType) {
        this.tokenizationType = tokenizationType;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

}
