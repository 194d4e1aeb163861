/*
 * Holds one shop product as Gson reads it and lets it travel in Android Parcels. Gson fills id,
 * name, description, price and image through the no-argument constructor. writeToParcel and the
 * Parcel constructor move the same five fields in that order, and CREATOR connects the Parcel
 * constructor to Android's unparceling.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of the station shop, as listed in a category and in a basket line.
 */
public class Doner implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("image")
    @Expose
    private String image;

    public Doner() {}

    /**
     * The read order must match writeToParcel: an int, then two strings, then a double, then a
     * string. A mismatch would give values to the wrong fields or read them as the wrong type.
     */
    protected Doner(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        price = in.readDouble();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeDouble(price);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a Doner, or an array sized by newArray, from a Parcel.
     */
    public static final Creator<Doner> CREATOR = new Creator<Doner>() {
        @Override
        public Doner createFromParcel(Parcel in) {
            return new Doner(in);
        }

        @Override
        public Doner[] newArray(int size) {
            return new Doner[size];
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
