/*
 * Coffee drink order as received from the API and passed between Android screens. It holds the
 * ordered Drink and Station, creation time, user id, order type, two status codes with their
 * display names, amount and a countdown, plus qr and count, which carry no Gson annotations. Gson
 * fills the annotated fields. The Parcel constructor and writeToParcel copy all fourteen fields,
 * including qr and count, in one fixed order.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coffee implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("drink")
    @Expose
    private Drink drink;

    @SerializedName("station")
    @Expose
    private Station station;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("user")
    @Expose
    private int user;

    @SerializedName("type_order")
    @Expose
    private String typeOrder;

    @SerializedName("status_name")
    @Expose
    private String statusName;

    @SerializedName("coffee_status_name")
    @Expose
    private String coffeeStatusName;

    @SerializedName("amount")
    @Expose
    private int amount;

    /**
     * status and coffeeStatus are two separate integer codes, from status and coffee_status. Each
     * is paired with its own display-name field, so keep them apart when mapping states.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("coffee_status")
    @Expose
    private int coffeeStatus;

    @SerializedName("countdown")
    @Expose
    private int countdown;

    private String qr;
    private int count;

    public Coffee() {}

    /**
     * Sets every field except count, which stays 0 until setCount is called.
     */
    public Coffee(int id, Drink drink, Station station, String created, int user, String typeOrder, String statusName, String coffeeStatusName, int amount, int status, int coffeeStatus, int countdown, String qr) {
        this.id = id;
        this.drink = drink;
        this.station = station;
        this.created = created;
        this.user = user;
        this.typeOrder = typeOrder;
        this.statusName = statusName;
        this.coffeeStatusName = coffeeStatusName;
        this.amount = amount;
        this.status = status;
        this.coffeeStatus = coffeeStatus;
        this.countdown = countdown;
        this.qr = qr;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, drink, station, created, user, the
     * three strings, four ints, qr, then count. Adding a field means adding it at the same
     * position in both methods.
     */
    protected Coffee(Parcel in) {
        id = in.readInt();
        // Each nested Parcelable is read with its own class's loader so Drink and Station can be
        // rebuilt. A null written for either comes back as null.
        drink = in.readParcelable(Drink.class.getClassLoader());
        station = in.readParcelable(Station.class.getClassLoader());
        created = in.readString();
        user = in.readInt();
        typeOrder = in.readString();
        statusName = in.readString();
        coffeeStatusName = in.readString();
        amount = in.readInt();
        status = in.readInt();
        coffeeStatus = in.readInt();
        countdown = in.readInt();
        qr = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(drink, flags);
        dest.writeParcelable(station, flags);
        dest.writeString(created);
        dest.writeInt(user);
        dest.writeString(typeOrder);
        dest.writeString(statusName);
        dest.writeString(coffeeStatusName);
        dest.writeInt(amount);
        dest.writeInt(status);
        dest.writeInt(coffeeStatus);
        dest.writeInt(countdown);
        dest.writeString(qr);
        dest.writeInt(count);
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Coffee objects and arrays from
     * a Parcel.
     */
    public static final Creator<Coffee> CREATOR = new Creator<Coffee>() {
        @Override
        public Coffee createFromParcel(Parcel in) {
            return new Coffee(in);
        }

        @Override
        public Coffee[] newArray(int size) {
            return new Coffee[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Drink getDrink() {
        return drink;
    }

    public void setDrink(Drink drink) {
        this.drink = drink;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCoffeeStatusName() {
        return coffeeStatusName;
    }

    public void setCoffeeStatusName(String coffeeStatusName) {
        this.coffeeStatusName = coffeeStatusName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCoffeeStatus() {
        return coffeeStatus;
    }

    public void setCoffeeStatus(int coffeeStatus) {
        this.coffeeStatus = coffeeStatus;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
