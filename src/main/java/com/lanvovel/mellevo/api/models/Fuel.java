/*
 * Fuel purchase record mapped by Gson and passed between Android components as a Parcelable. It
 * holds fuel price and name, dispenser, station as Refuel and fuel as Service, amount and volume,
 * creation date, real volume and amount as text, external id, limit and a history name. qrCode and
 * fuelStatus carry no Gson annotations and are set in code. The Parcel constructor mirrors
 * writeToParcel field for field and logs the price and id as it reads.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ua.mellevo.common.log.LogKt;

public class Fuel implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("fuel_price")
    @Expose
    private double price;
    @SerializedName("dispenser")
    @Expose
    private String disp;
    @SerializedName("fuel_name")
    @Expose
    private String name;
    @SerializedName("station")
    @Expose
    private Refuel station;
    @SerializedName("fuel")
    @Expose
    private Service service;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("volume")
    @Expose
    private double volume;
    @SerializedName("created")
    @Expose
    private String date;
    /**
     * real_volume and real_amount arrive as strings while volume and amount are doubles, so
     * callers comparing them must parse the text first.
     */
    @SerializedName("real_volume")
    @Expose
    private String realVolume;
    @SerializedName("real_amount")
    @Expose
    private String reatAmount;

    @SerializedName("external_id")
    @Expose
    private int externalId;

    /**
     * qrCode has no Gson annotation, so it is filled through setQrCode and then carried across
     * parceling.
     */
    private String qrCode;

    @SerializedName("limit")
    @Expose
    private String limit;

    /**
     * fuelStatus is set in code through setFuelStatus and is parceled as a single byte.
     */
    private boolean fuelStatus;

    /**
     * The JSON key name maps here, separate from fuel_name, which maps to the name field. getName
     * and getNameToHistory can therefore return different values.
     */
    @SerializedName("name")
    @Expose
    private String nameToHistory;

    public String getNameToHistory() {
        return nameToHistory;
    }

    public void setNameToHistory(String name) {
        this.nameToHistory = name;
    }

    public Fuel() {}

    protected Fuel(Parcel in) {
        id = in.readLong();
        price = in.readDouble();
        // Logs the just-read price under the tag Fuel, passing the message as a lambda rather than
        // a built string.
        LogKt.logInfo(null,"Fuel", () -> "PRICE" + price);
        disp = in.readString();
        name = in.readString();
        station = in.readParcelable(Refuel.class.getClassLoader());
        service = in.readParcelable(Service.class.getClassLoader());
        amount = in.readDouble();
        volume = in.readDouble();
        date = in.readString();
        realVolume = in.readString();
        reatAmount = in.readString();
        externalId = in.readInt();
        qrCode = in.readString();
        limit = in.readString();
        // A boolean is stored as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        fuelStatus = in.readByte() != 0;
        LogKt.logInfo(null,"Fuel", () -> id + " ID FUEL");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(price);
        dest.writeString(disp);
        dest.writeString(name);
        // Nested Refuel and Service objects are written with the same flags. The constructor reads
        // them back at this position with their own class loaders.
        dest.writeParcelable(station, flags);
        dest.writeParcelable(service, flags);
        dest.writeDouble(amount);
        dest.writeDouble(volume);
        dest.writeString(date);
        dest.writeString(realVolume);
        dest.writeString(reatAmount);
        dest.writeInt(externalId);
        dest.writeString(qrCode);
        dest.writeString(limit);
        // This byte must stay the last write so it matches the final readByte in the constructor.
        dest.writeByte((byte) (fuelStatus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild Fuel objects and arrays from a Parcel.
     */
    public static final Creator<Fuel> CREATOR = new Creator<Fuel>() {
        @Override
        public Fuel createFromParcel(Parcel in) {
            return new Fuel(in);
        }

        @Override
        public Fuel[] newArray(int size) {
            return new Fuel[size];
        }
    };

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public boolean isFuelStatus() {
        return fuelStatus;
    }

    public void setFuelStatus(boolean fuelStatus) {
        this.fuelStatus = fuelStatus;
    }

    public int getExternalId() {
        return externalId;
    }

    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public String getDisp() {
        return disp;
    }

    public void setDisp(String disp) {
        this.disp = disp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Refuel getStation() {
        return station;
    }

    public void setStation(Refuel station) {
        this.station = station;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRealVolume() {
        return realVolume;
    }

    public void setRealVolume(String realVolume) {
        this.realVolume = realVolume;
    }

    public String getReatAmount() {
        return reatAmount;
    }

    public void setReatAmount(String reatAmount) {
        this.reatAmount = reatAmount;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Debug text covering the parceled fields except limit; nameToHistory is also left out.
     */
    @Override
    public String toString() {
        return "Fuel{" +
                "id=" + id +
                ", price=" + price +
                ", disp=" + disp +
                ", name='" + name + '\'' +
                ", station=" + station +
                ", service=" + service +
                ", amount=" + amount +
                ", volume=" + volume +
                ", date='" + date + '\'' +
                ", realVolume='" + realVolume + '\'' +
                ", reatAmount='" + reatAmount + '\'' +
                ", externalId=" + externalId +
                ", qrCode='" + qrCode + '\'' +
                ", fuelStatus=" + fuelStatus +
                '}';
    }
}
