/*
 * Holds one payment card as Gson reads it and carries it between screens in Android Parcels. The
 * JSON key card_pan fills cardNum and has_pin fills hasPin; the other fields keep their own names.
 * writeToParcel and the Parcel constructor are a pair that must keep the same field order, and
 * CREATOR is the entry point Android uses to rebuild the object.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment card of the wallet (ps/wallet/cards); cardType is "visa", "master" or "level" for the bonus card.
 */
public class Card implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("card_pan")
    @Expose
    private String cardNum;

    @SerializedName("card_type")
    @Expose
    private String cardType;

    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("has_pin")
    @Expose
    private boolean hasPin;

    public Card() {}

    /**
     * Mirrors writeToParcel. hasPin comes back true for any nonzero byte, and writeToParcel only
     * ever writes 1 or 0.
     */
    protected Card(Parcel in) {
        id = in.readInt();
        name = in.readString();
        cardNum = in.readString();
        cardType = in.readString();
        amount = in.readDouble();
        hasPin = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(cardNum);
        dest.writeString(cardType);
        dest.writeDouble(amount);
        // The boolean is packed as one byte, with true written as 1 and false as 0.
        dest.writeByte((byte) (hasPin ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate Card objects, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isHasPin() {
        return hasPin;
    }

    public void setHasPin(boolean hasPin) {
        this.hasPin = hasPin;
    }

}
