/*
 * Holds one past order as the server sends it in JSON, with Gson filling each field from the key
 * in its SerializedName, and lets the whole object travel between Android components as a
 * Parcelable. The nested station, fuel and drink objects and the list of ItemOrderHistory lines
 * are flattened into the same parcel. writeToParcel and the Parcel constructor work as a pair that
 * walks the fields in one fixed order. CREATOR is how the platform reaches that constructor when
 * it rebuilds the object.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryOrder implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("station")
    private Station station;

    @Expose
    @SerializedName("fuel")
    private Fuel fuel;

    @Expose
    @SerializedName("user")
    private int user;

    @Expose
    @SerializedName("type_order")
    private String typeOrder;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("created")
    private String created;

    @Expose
    @SerializedName("bill_number")
    private String billNumber;

    @Expose
    @SerializedName("real_amount")
    private double realAmount;

    @Expose
    @SerializedName("bill_status")
    private int billStatus;

    /**
     * items stays null when the JSON has no "items" key. That null survives a parcel round trip
     * because writeTypedList writes a missing list as a length of -1 and createTypedArrayList
     * turns that back into null.
     */
    @Expose
    @SerializedName("items")
    private List<ItemOrderHistory> items;


    @Expose
    @SerializedName("bonus_issuance")
    private double bonusIssuance;

    @Expose
    @SerializedName("bonus_redemption")
    private double bonusRedemption;


    @Expose
    @SerializedName("drink")
    private Drink drink;

    @Expose
    @SerializedName("volume")
    private double volume;

    @Expose
    @SerializedName("real_volume")
    private double realVolume;



    /**
     * CREATOR must be public, static and named exactly this, since Android finds it by reflection
     * when it reads a HistoryOrder from a parcel.
     */
    public static final Creator<HistoryOrder> CREATOR = new Creator<HistoryOrder>() {
        @Override
        public HistoryOrder createFromParcel(Parcel in) {
            return new HistoryOrder(in);
        }

        @Override
        public HistoryOrder[] newArray(int size) {
            return new HistoryOrder[size];
        }
    };

    /**
     * Gson uses this no-argument constructor, so numeric fields whose keys are absent from the
     * JSON stay at 0, and object and string fields stay null.
     */
    public HistoryOrder() {
    }

    public HistoryOrder(int id, Station station, Fuel fuel, int user, String typeOrder, double amount, int status,
                        String created, String billNumber, double realAmount, int billStatus,List<ItemOrderHistory> items,
                        double bonusIssuance,double bonusRedemption,Drink drink,double volume, double realVolume) {
        this.id = id;
        this.station = station;
        this.fuel = fuel;
        this.user = user;
        this.typeOrder = typeOrder;
        this.amount = amount;
        this.status = status;
        this.created = created;
        this.billNumber = billNumber;
        this.realAmount = realAmount;
        this.billStatus = billStatus;
        this.items = items;
        this.bonusIssuance = bonusIssuance;
        this.bonusRedemption = bonusRedemption;
        this.drink = drink;
        this.volume = volume;
        this.realVolume = realVolume;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or removing a
     * read on one side without the same change on the other shifts every later value; for example,
     * a double could be read where an int was written.
     */
    protected HistoryOrder(Parcel in) {
        id = in.readInt();
        // Passing each nested type's class loader lets readParcelable find that type's CREATOR; a
        // station written as null comes back as null here.
        station = in.readParcelable(Station.class.getClassLoader());
        fuel = in.readParcelable(Fuel.class.getClassLoader());
        user = in.readInt();
        typeOrder = in.readString();
        amount = in.readDouble();
        status = in.readInt();
        created = in.readString();
        billNumber = in.readString();
        realAmount = in.readDouble();
        billStatus = in.readInt();
        // Rebuilds each element with ItemOrderHistory.CREATOR and yields an ArrayList, or null
        // when a null list was written.
        items = in.createTypedArrayList(ItemOrderHistory.CREATOR);
        bonusIssuance = in.readDouble();
        bonusRedemption = in.readDouble();
        drink = in.readParcelable(Drink.class.getClassLoader());
        volume = in.readDouble();
        realVolume = in.readDouble();
    }


    public double getRealVolume() {
        return realVolume;
    }

    public void setRealVolume(double realVolume) {
        this.realVolume = realVolume;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public Drink getDrink() {
        return drink;
    }

    public void setDrink(Drink drink) {
        this.drink = drink;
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

    /**
     * Returns the stored list itself, so a caller that adds or removes lines changes this order
     * too.
     */
    public List<ItemOrderHistory> getItems() {
        return items;
    }

    public void setItems(List<ItemOrderHistory> items) {
        this.items = items;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public Fuel getFuel() {
        return fuel;
    }

    public void setFuel(Fuel fuel) {
        this.fuel = fuel;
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

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special content, such as file descriptors, for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must keep its place against the matching read in the Parcel constructor;
        // a new field has to be added at the same position in both.
        dest.writeInt(id);
        dest.writeParcelable(station, flags);
        dest.writeParcelable(fuel, flags);
        dest.writeInt(user);
        dest.writeString(typeOrder);
        dest.writeDouble(amount);
        dest.writeInt(status);
        dest.writeString(created);
        dest.writeString(billNumber);
        dest.writeDouble(realAmount);
        dest.writeInt(billStatus);
        // writeTypedList writes the size and then each ItemOrderHistory through its own
        // writeToParcel, so that class must also keep its read and write order aligned.
        dest.writeTypedList(items);
        dest.writeDouble(bonusIssuance);
        dest.writeDouble(bonusRedemption);
        dest.writeParcelable(drink, flags);
        dest.writeDouble(volume);
        dest.writeDouble(realVolume);
    }
}
