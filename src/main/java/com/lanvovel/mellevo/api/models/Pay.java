/*
 * Holds the values of a payment request as Gson maps them under the keys card, pin, fingerprint,
 * order, bonus_pin and only_bonus, and passes them between Android components as a Parcelable.
 * Every field is a String except the only_bonus flag, which the parcel code stores as a single
 * byte.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pay implements Parcelable {
    @Expose
    @SerializedName("card")
    private String card;

    @Expose
    @SerializedName("pin")
    private String pin;

    @Expose
    @SerializedName("fingerprint")
    private String fingerprint;

    /**
     * order is kept as a String, unlike the int order field of ItemOrderHistory, so a numeric
     * value has to be turned into text before it is set.
     */
    @Expose
    @SerializedName("order")
    private String order;

    @Expose
    @SerializedName("bonus_pin")
    private String bonusPin;

    /**
     * Gson maps this boolean under only_bonus; with the no-argument constructor it stays false
     * until it is set.
     */
    @Expose
    @SerializedName("only_bonus")
    private boolean onlybonus;

    public Pay() {
    }

    public Pay(String card, String pin, String fingerprint, String order, String bonusPin, boolean onlybonus) {
        this.card = card;
        this.pin = pin;
        this.fingerprint = fingerprint;
        this.order = order;
        this.bonusPin = bonusPin;
        this.onlybonus = onlybonus;
    }

    protected Pay(Parcel in) {
        card = in.readString();
        pin = in.readString();
        fingerprint = in.readString();
        order = in.readString();
        bonusPin = in.readString();
        // The flag was written as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        onlybonus = in.readByte() != 0;
    }


    public String getBonusPin() {
        return bonusPin;
    }

    public void setBonusPin(String bonusPin) {
        this.bonusPin = bonusPin;
    }

    public boolean isOnlybonus() {
        return onlybonus;
    }

    public void setOnlybonus(boolean onlybonus) {
        this.onlybonus = onlybonus;
    }

    public static final Creator<Pay> CREATOR = new Creator<Pay>() {
        @Override
        public Pay createFromParcel(Parcel in) {
            return new Pay(in);
        }

        @Override
        public Pay[] newArray(int size) {
            return new Pay[size];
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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public String toString() {
        // Every string field, pin and bonusPin included, is printed in single quotes, and a null
        // value shows as 'null'.
        return "Pay{" +
                "card='" + card + '\'' +
                ", pin='" + pin + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", order='" + order + '\'' +
                ", bonusPin='" + bonusPin + '\'' +
                ", onlybonus=" + onlybonus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written in the same order the Parcel constructor reads them,
        // followed by the flag byte; both sides must be kept in step.
        dest.writeString(card);
        dest.writeString(pin);
        dest.writeString(fingerprint);
        dest.writeString(order);
        dest.writeString(bonusPin);
        dest.writeByte((byte) (onlybonus ? 1 : 0));
    }
}
