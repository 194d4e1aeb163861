/*
 * Model for a card-to-card payment that Gson writes as JSON and Android passes between components
 * as a Parcelable. Five fields map to JSON keys, while numCard has no Gson annotations but still
 * travels in the Parcel. writeToParcel and the Parcel constructor must keep the same field order
 * and types, because a Parcel is read back strictly in the order it was written.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayTwoPay implements Parcelable {

    @SerializedName("card")
    @Expose
    private String card;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("target_card")
    @Expose
    private String targetCard;
    @SerializedName("fingerprint")
    @Expose
    private String fingerprint;
    @SerializedName("amount")
    @Expose
    private double amount;

    private String numCard;

    public PayTwoPay() {
    }

    public PayTwoPay(String card,
                     String pin,
                     String targetCard,
                     String fingerprint,
                     double amount,
                     String numCard) {
        this.card = card;
        this.pin = pin;
        this.targetCard = targetCard;
        this.fingerprint = fingerprint;
        this.amount = amount;
        this.numCard = numCard;
    }

    /**
     * Reads fields in the order writeToParcel writes them: four strings, a double, then numCard. A
     * new field must be added at the same position in both methods.
     */
    protected PayTwoPay(Parcel in) {
        card = in.readString();
        pin = in.readString();
        targetCard = in.readString();
        fingerprint = in.readString();
        amount = in.readDouble();
        numCard = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card);
        dest.writeString(pin);
        dest.writeString(targetCard);
        dest.writeString(fingerprint);
        dest.writeDouble(amount);
        dest.writeString(numCard);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor and
     * to size typed arrays.
     */
    public static final Creator<PayTwoPay> CREATOR = new Creator<PayTwoPay>() {
        @Override
        public PayTwoPay createFromParcel(Parcel in) {
            return new PayTwoPay(in);
        }

        @Override
        public PayTwoPay[] newArray(int size) {
            return new PayTwoPay[size];
        }
    };

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getTargetCard() {
        return targetCard;
    }

    public void setTargetCard(String targetCard) {
        this.targetCard = targetCard;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getNumCard() {
        return numCard;
    }

    public void setNumCard(String numCard) {
        this.numCard = numCard;
    }
}
