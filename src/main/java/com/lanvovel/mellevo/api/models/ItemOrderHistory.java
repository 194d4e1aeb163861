/*
 * Represents one line inside an order's history entry, read from JSON by Gson and passed between
 * Android components as a Parcelable. HistoryOrder stores a list of these and rebuilds it through
 * this class's CREATOR, so this class's write and read order is part of every HistoryOrder parcel.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemOrderHistory implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("total_price")
    private double totalPrice;

    @Expose
    @SerializedName("bonus_issuance")
    private double bonusIssuance;

    @Expose
    @SerializedName("bonus_redemption")
    private double bonusRedemption;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("created")
    private String created;

    /**
     * order is mapped as an int, so the JSON value under "order" must be a number for Gson to read
     * it.
     */
    @Expose
    @SerializedName("order")
    private int order;


    @Expose
    @SerializedName("product")
    private ProductOrderHistory product;

    /**
     * Gson fills instances through this constructor, so any quantity, price or bonus left out of
     * the JSON stays 0.
     */
    public ItemOrderHistory() {
    }

    public ItemOrderHistory(int id, double totalPrice, double bonusIssuance, double bonusRedemption, int quantity, double price, String created, int order, ProductOrderHistory product) {
        this.id = id;
        this.totalPrice = totalPrice;
        this.bonusIssuance = bonusIssuance;
        this.bonusRedemption = bonusRedemption;
        this.quantity = quantity;
        this.price = price;
        this.created = created;
        this.order = order;
        this.product = product;
    }

    /**
     * Reads the nine fields in the same order writeToParcel writes them. Any drift shifts the
     * later values, and because HistoryOrder reads its items from the same parcel, it can also
     * corrupt the fields HistoryOrder reads after the list.
     */
    protected ItemOrderHistory(Parcel in) {
        id = in.readInt();
        totalPrice = in.readDouble();
        bonusIssuance = in.readDouble();
        bonusRedemption = in.readDouble();
        quantity = in.readInt();
        price = in.readDouble();
        created = in.readString();
        order = in.readInt();
        // The ProductOrderHistory class loader lets readParcelable locate that type's CREATOR; a
        // product written as null comes back as null.
        product = in.readParcelable(ProductOrderHistory.class.getClassLoader());
    }

    /**
     * This public static CREATOR is needed both by the platform and by HistoryOrder's
     * createTypedArrayList call.
     */
    public static final Creator<ItemOrderHistory> CREATOR = new Creator<ItemOrderHistory>() {
        @Override
        public ItemOrderHistory createFromParcel(Parcel in) {
            return new ItemOrderHistory(in);
        }

        @Override
        public ItemOrderHistory[] newArray(int size) {
            return new ItemOrderHistory[size];
        }
    };

    /**
     * totalPrice is stored as received and is never computed here from price and quantity, so the
     * two can disagree if the incoming data does.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getBonusIssuance() {
        return bonusIssuance;
    }

    public void setBonusIssuance(double bonusIssuance) {
        this.bonusIssuance = bonusIssuance;
    }

    public double getBonusRedemption() {
        return bonusRedemption;
    }

    public void setBonusRedemption(double bonusRedemption) {
        this.bonusRedemption = bonusRedemption;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ProductOrderHistory getProduct() {
        return product;
    }

    public void setProduct(ProductOrderHistory product) {
        this.product = product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, totalPrice, bonusIssuance, bonusRedemption, quantity, price, created,
     * order, product; it must stay equal to the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(totalPrice);
        dest.writeDouble(bonusIssuance);
        dest.writeDouble(bonusRedemption);
        dest.writeInt(quantity);
        dest.writeDouble(price);
        dest.writeString(created);
        dest.writeInt(order);
        dest.writeParcelable(product, flags);
    }

    @Override
    public String toString() {
        return "ItemOrderHistory{" +
                "id=" + id +
                ", totalPrice=" + totalPrice +
                ", bonusIssuance=" + bonusIssuance +
                ", bonusRedemption=" + bonusRedemption +
                ", quantity=" + quantity +
                ", price=" + price +
                ", created='" + created + '\'' +
                ", order=" + order +
                ", product=" + product +
                '}';
    }
}
