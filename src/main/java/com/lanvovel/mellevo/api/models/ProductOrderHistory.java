/*
 * Holds one ordered product's id, name, price and image from JSON parsed by Gson, and carries it
 * across Android Parcels. Its fields and Parcel order match Drink field for field. The two are
 * still separate types and cannot stand in for each other in a Parcel, because each CREATOR builds
 * only its own class.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The product of one line of an order's history (ItemOrderHistory.product).
 */
public class ProductOrderHistory implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("image")
    @Expose
    private String image;

    public ProductOrderHistory() {}

    /**
     * Reads an int, a string, a double and a string, the same sequence writeToParcel writes.
     * Reordering only one side would misread the later fields.
     */
    protected ProductOrderHistory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        price = in.readDouble();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeString(image);
    }

    /**
     * 0 means there are no file descriptors in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds ProductOrderHistory objects and arrays through this field.
     */
    public static final Creator<ProductOrderHistory> CREATOR = new Creator<ProductOrderHistory>() {
        @Override
        public ProductOrderHistory createFromParcel(Parcel in) {
            return new ProductOrderHistory(in);
        }

        @Override
        public ProductOrderHistory[] newArray(int size) {
            return new ProductOrderHistory[size];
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
