/*
 * Holds one bonus-history record that Gson reads from JSON and that Android components pass to
 * each other as a Parcelable. Gson fills the five fields by their serialized keys through the
 * no-argument constructor. A Parcel round trip goes out through writeToParcel and back through
 * CREATOR, which calls the Parcel constructor. Both directions must handle the fields in the same
 * order: id, created, name, amount, bonus.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bonus transaction of a card.
 */
public class BonusHistoryItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("bonus")
    @Expose
    private double bonus;

    public BonusHistoryItem() {}

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel stores no field
     * names, so reordering only one side would shift values, for example reading created into
     * name.
     */
    protected BonusHistoryItem(Parcel in) {
        id = in.readInt();
        created = in.readString();
        name = in.readString();
        amount = in.readDouble();
        bonus = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(created);
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeDouble(bonus);
    }

    /**
     * 0 means the written data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BonusHistoryItem> CREATOR = new Creator<BonusHistoryItem>() {
        @Override
        public BonusHistoryItem createFromParcel(Parcel in) {
            return new BonusHistoryItem(in);
        }

        @Override
        public BonusHistoryItem[] newArray(int size) {
            return new BonusHistoryItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

}
