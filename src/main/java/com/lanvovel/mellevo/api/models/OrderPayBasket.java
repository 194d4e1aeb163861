/*
 * Models a basket order as it arrives in JSON, with its DetailsPayBasket lines, totals, status
 * codes and station, and carries it between Android components as a Parcelable. Gson fills the
 * fields by their SerializedName keys through the no-argument constructor. writeToParcel and the
 * Parcel constructor copy the same twelve fields in one shared order, and CREATOR links the
 * platform to that constructor.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPayBasket implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Elements are rebuilt from a parcel with DetailsPayBasket.CREATOR, so that type has to keep
     * its own parcel order consistent.
     */
    @Expose
    @SerializedName("items")
    private List<DetailsPayBasket> items;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("created")
    private String created;

    /**
     * external_id is an int while externalGid is a String, so the JSON must send "external_id" as
     * a number. The Java field keeps the snake_case name, and its accessors are getExternal_id and
     * setExternal_id.
     */
    @Expose
    @SerializedName("external_id")
    private int external_id;

    /**
     * actualStatus is separate from status, and nothing here ties the two together; both are taken
     * straight from the JSON.
     */
    @Expose
    @SerializedName("actual_status")
    private int actualStatus;

    @Expose
    @SerializedName("issued_date")
    private String issuedDate;

    @Expose
    @SerializedName("polymorphic_ctype")
    private int polymorphicCtype;

    @Expose
    @SerializedName("user")
    private int user;

    @Expose
    @SerializedName("station")
    private Station station;

    @Expose
    @SerializedName("external_gid")
    private String externalGid;


    public OrderPayBasket() {
    }

    public OrderPayBasket(int id, List<DetailsPayBasket> items, double amount, int status, String created, int external_id, int actualStatus, String issuedDate, int polymorphicCtype, int user, Station station, String externalGid) {
        this.id = id;
        this.items = items;
        this.amount = amount;
        this.status = status;
        this.created = created;
        this.external_id = external_id;
        this.actualStatus = actualStatus;
        this.issuedDate = issuedDate;
        this.polymorphicCtype = polymorphicCtype;
        this.user = user;
        this.station = station;
        this.externalGid = externalGid;
    }


    /**
     * Reads in the exact order writeToParcel writes: id, items, amount, status, created,
     * external_id, actualStatus, issuedDate, polymorphicCtype, user, station, externalGid. A
     * mismatch would, for example, read the double amount from bytes that were written for the
     * list.
     */
    protected OrderPayBasket(Parcel in) {
        id = in.readInt();
        // Returns null when a null list was written; otherwise it returns a new ArrayList of
        // DetailsPayBasket.
        items = in.createTypedArrayList(DetailsPayBasket.CREATOR);
        amount = in.readDouble();
        status = in.readInt();
        created = in.readString();
        external_id = in.readInt();
        actualStatus = in.readInt();
        issuedDate = in.readString();
        polymorphicCtype = in.readInt();
        user = in.readInt();
        // Station's class loader lets readParcelable find Station's CREATOR; a station written as
        // null comes back as null.
        station = in.readParcelable(Station.class.getClassLoader());
        externalGid = in.readString();
    }

    public String getExternalGid() {
        return externalGid;
    }

    public void setExternalGid(String externalGid) {
        this.externalGid = externalGid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list, not a copy, so edits by callers change this basket.
     */
    public List<DetailsPayBasket> getItems() {
        return items;
    }

    public void setItems(List<DetailsPayBasket> items) {
        this.items = items;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getExternal_id() {
        return external_id;
    }

    public void setExternal_id(int external_id) {
        this.external_id = external_id;
    }

    public int getActualStatus() {
        return actualStatus;
    }

    public void setActualStatus(int actualStatus) {
        this.actualStatus = actualStatus;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public int getPolymorphicCtype() {
        return polymorphicCtype;
    }

    public void setPolymorphicCtype(int polymorphicCtype) {
        this.polymorphicCtype = polymorphicCtype;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(items);
        dest.writeDouble(amount);
        dest.writeInt(status);
        dest.writeString(created);
        dest.writeInt(external_id);
        dest.writeInt(actualStatus);
        dest.writeString(issuedDate);
        dest.writeInt(polymorphicCtype);
        dest.writeInt(user);
        dest.writeParcelable(station, flags);
        dest.writeString(externalGid);
    }

    /**
     * CREATOR has to stay public, static and named this way, since Android looks it up by
     * reflection.
     */
    public static final Creator<OrderPayBasket> CREATOR = new Creator<OrderPayBasket>() {
        @Override
        public OrderPayBasket createFromParcel(Parcel in) {
            return new OrderPayBasket(in);
        }

        @Override
        public OrderPayBasket[] newArray(int size) {
            return new OrderPayBasket[size];
        }
    };
}
