/*
 * Holds a basket order: the station id, the pickup time and the products. Gson serializes them
 * under station, time and products, and Android can parcel them. time and products are plain
 * strings, so whatever encodes the product list or formats the time must do so before the values
 * are set here.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shop basket to order: the station, the pickup time and the products with their quantities.
 */
public class OrderBasket implements Parcelable {

    @SerializedName("station")
    @Expose
    private int station;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("products")
    @Expose
    private String products;

    /**
     * No-argument constructor for Gson, and for callers who then fill the fields through the
     * setters.
     */
    public OrderBasket() {}

    /**
     * Reads an int, a string and a string, the order writeToParcel uses. time and products are
     * both strings, so swapping them would exchange their values without any error.
     */
    protected OrderBasket(Parcel in) {
        station = in.readInt();
        time = in.readString();
        products = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(station);
        dest.writeString(time);
        dest.writeString(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderBasket> CREATOR = new Creator<OrderBasket>() {
        @Override
        public OrderBasket createFromParcel(Parcel in) {
            return new OrderBasket(in);
        }

        @Override
        public OrderBasket[] newArray(int size) {
            return new OrderBasket[size];
        }
    };

    public int getStation() {
        return station;
    }

    public void setStation(int station) {
        this.station = station;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

}
