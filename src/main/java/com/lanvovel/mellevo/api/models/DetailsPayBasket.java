/*
 * Parcelable line of a paid basket: quantity, unit price, line total, the order id it belongs to,
 * and the product as a Doner. Gson fills it from JSON. The Parcel constructor and writeToParcel
 * let it travel between Android components. Those two methods must read and write the same fields
 * in the same order and with the same types, or every value after a mismatch is read shifted.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsPayBasket implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("quantity")
    @Expose
    private double quantity;
    /**
     * The JSON key total_price lands in sum. Nothing here checks it against quantity times price,
     * so a line of 2 at 35.5 keeps whatever total was received rather than a computed 71.0.
     */
    @SerializedName("total_price")
    @Expose
    private double sum;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("order")
    @Expose
    private int order;
    @SerializedName("product")
    @Expose
    private Doner product;

    public DetailsPayBasket() {}

    public DetailsPayBasket(int id, double quantity, double sum, double price, int order, Doner product) {
        this.id = id;
        this.quantity = quantity;
        this.sum = sum;
        this.price = price;
        this.order = order;
        this.product = product;
    }

    protected DetailsPayBasket(Parcel in) {
        id = in.readInt();
        quantity = in.readDouble();
        sum = in.readDouble();
        price = in.readDouble();
        order = in.readInt();
        // Doner's class loader is passed so readParcelable can rebuild the nested product. A null
        // product written by writeToParcel comes back as null.
        product = in.readParcelable(Doner.class.getClassLoader());
    }

    public static final Creator<DetailsPayBasket> CREATOR = new Creator<DetailsPayBasket>() {
        @Override
        public DetailsPayBasket createFromParcel(Parcel in) {
            return new DetailsPayBasket(in);
        }

        @Override
        public DetailsPayBasket[] newArray(int size) {
            return new DetailsPayBasket[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Doner getProduct() {
        return product;
    }

    public void setProduct(Doner product) {
        this.product = product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(quantity);
        dest.writeDouble(sum);
        dest.writeDouble(price);
        dest.writeInt(order);
        dest.writeParcelable(product, flags);
    }
}
