/*
 * Carries eight values (order reference, merchant account, API version, amount, service URL,
 * merchant domain name, merchant signature and currency) between JSON, Android Parcels and a
 * key=value string. Gson maps each field to the camelCase JSON key named in its annotation, and
 * Parcelable lets Android pass an instance between components. The Parcel constructor reads back
 * exactly what writeToParcel writes, in the same order, and toString renders all eight fields as a
 * single line.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WayForPayCard implements Parcelable {

    @SerializedName("orderReference")
    @Expose
    private String orderReference;
    @SerializedName("merchantAccount")
    @Expose
    private String merchantAccount;
    @SerializedName("apiVersion")
    @Expose
    private int apiVersion;
    /**
     * Held as an int, so a fractional amount cannot be stored, and Gson throws when it reads a
     * non-integral JSON number into this field.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("serviceUrl")
    @Expose
    private String serviceUrl;
    @SerializedName("merchantDomainName")
    @Expose
    private String merchantDomainName;
    @SerializedName("merchantSignature")
    @Expose
    private String merchantSignature;
    @SerializedName("currency")
    @Expose
    private String currency;

    public WayForPayCard() {
    }

    public WayForPayCard(String orderReference,
                         String merchantAccount,
                         int apiVersion,
                         int amount,
                         String serviceUrl,
                         String merchantDomainName,
                         String merchantSignature,
                         String currency) {
        this.orderReference = orderReference;
        this.merchantAccount = merchantAccount;
        this.apiVersion = apiVersion;
        this.amount = amount;
        this.serviceUrl = serviceUrl;
        this.merchantDomainName = merchantDomainName;
        this.merchantSignature = merchantSignature;
        this.currency = currency;
    }

    /**
     * Reads two strings, two ints, then four strings, matching writeToParcel exactly. Any change
     * to field order or type must be made in both methods, or later fields are read from the wrong
     * bytes.
     */
    protected WayForPayCard(Parcel in) {
        orderReference = in.readString();
        merchantAccount = in.readString();
        apiVersion = in.readInt();
        amount = in.readInt();
        serviceUrl = in.readString();
        merchantDomainName = in.readString();
        merchantSignature = in.readString();
        currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderReference);
        dest.writeString(merchantAccount);
        dest.writeInt(apiVersion);
        dest.writeInt(amount);
        dest.writeString(serviceUrl);
        dest.writeString(merchantDomainName);
        dest.writeString(merchantSignature);
        dest.writeString(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild an instance from a Parcel through the protected constructor and
     * to allocate typed arrays.
     */
    public static final Creator<WayForPayCard> CREATOR = new Creator<WayForPayCard>() {
        @Override
        public WayForPayCard createFromParcel(Parcel in) {
            return new WayForPayCard(in);
        }

        @Override
        public WayForPayCard[] newArray(int size) {
            return new WayForPayCard[size];
        }
    };

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getMerchantDomainName() {
        return merchantDomainName;
    }

    public void setMerchantDomainName(String merchantDomainName) {
        this.merchantDomainName = merchantDomainName;
    }

    public String getMerchantSignature() {
        return merchantSignature;
    }

    public void setMerchantSignature(String merchantSignature) {
        this.merchantSignature = merchantSignature;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Joins the fields as name=value pairs separated by "&, ", with nothing after currency, and
     * null fields print as null. For example, orderReference "A1", apiVersion 1, amount 100 and
     * currency "USD", with the other fields null, give orderReference=A1&, merchantAccount=null&,
     * apiVersion=1&, amount=100&, serviceUrl=null&, merchantDomainName=null&,
     * merchantSignature=null&, currency=USD.
     */
    @Override
    public String toString() {
        return "orderReference=" + orderReference + "&, " +
                "merchantAccount=" + merchantAccount + "&, " +
                "apiVersion=" + apiVersion + "&, " +
                "amount=" + amount + "&, " +
                "serviceUrl=" + serviceUrl + "&, " +
                "merchantDomainName=" + merchantDomainName + "&, " +
                "merchantSignature=" + merchantSignature + "&, " +
                "currency=" + currency;
    }
}
