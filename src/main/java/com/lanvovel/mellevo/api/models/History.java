/*
 * Pairs a history entry's id with its order, nested as a HistoryOrder, for Gson and for Android
 * Parcels. The nested object is parceled inside this one, so HistoryOrder must itself be
 * Parcelable for the round trip to work.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a card's payment history: the order paid.
 */
public class History implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("order")
    @Expose
    private HistoryOrder historyOrder;

    public History() {}

    protected History(Parcel in) {
        id = in.readInt();
        // The class loader of HistoryOrder is passed so the Parcel can resolve the nested object's
        // class when it reads it back.
        historyOrder = in.readParcelable(HistoryOrder.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // The incoming flags are passed on, so the nested write sees the same context as this one.
        dest.writeParcelable(historyOrder, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<History> CREATOR = new Creator<History>() {
        @Override
        public History createFromParcel(Parcel in) {
            return new History(in);
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HistoryOrder getHistoryOrder() {
        return historyOrder;
    }

    public void setHistoryOrder(HistoryOrder historyOrder) {
        this.historyOrder = historyOrder;
    }

}
