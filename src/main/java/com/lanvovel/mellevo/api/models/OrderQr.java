/*
 * Holds an order reached by QR code as read from JSON, and passes it between Android components as
 * a Parcelable. Its Java names differ from the JSON keys: "amount" fills price, "bill_number"
 * fills billNum and "items" fills products.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderQr implements Parcelable{

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * realAmount is kept as a String, unlike price, which is a double, so callers have to parse it
     * before doing any arithmetic.
     */
    @Expose
    @SerializedName("real_amount")
    private String realAmount;

    @Expose
    @SerializedName("user")
    private int user;

    @Expose
    @SerializedName("bill_number")
    private String billNum;

    @Expose
    @SerializedName("amount")
    private double price;

    @Expose
    @SerializedName("items")
    private List<DetailsPayBasket> products;

    public OrderQr() {
    }

    public OrderQr(int id, String realAmount, int user, String billNum, double price, List<DetailsPayBasket> products) {
        this.id = id;
        this.realAmount = realAmount;
        this.user = user;
        this.billNum = billNum;
        this.price = price;
        this.products = products;
    }

    /**
     * Reads the six fields in the same order writeToParcel writes them; a products list written as
     * null comes back as null.
     */
    protected OrderQr(Parcel in) {
        id = in.readInt();
        realAmount = in.readString();
        user = in.readInt();
        billNum = in.readString();
        price = in.readDouble();
        products = in.createTypedArrayList(DetailsPayBasket.CREATOR);
    }

    public static final Creator<OrderQr> CREATOR = new Creator<OrderQr>() {
        @Override
        public OrderQr createFromParcel(Parcel in) {
            return new OrderQr(in);
        }

        @Override
        public OrderQr[] newArray(int size) {
            return new OrderQr[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    public List<DetailsPayBasket> getProducts() {
        return products;
    }

    public void setProducts(List<DetailsPayBasket> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(realAmount);
        dest.writeInt(user);
        dest.writeString(billNum);
        dest.writeDouble(price);
        // products is written last, matching the final read in the Parcel constructor.
        dest.writeTypedList(products);
    }
}
