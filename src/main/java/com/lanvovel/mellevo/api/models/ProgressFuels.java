package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressFuels {

    @SerializedName("event")
    @Expose
    private String event;
    @SerializedName("data")
    @Expose
    private DataProgressFuels data;

    public ProgressFuels() {
    }

    public ProgressFuels(String event, DataProgressFuels data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public DataProgressFuels getData() {
        return data;
    }

    public void setData(DataProgressFuels data) {
        this.data = data;
    }

    /**
     * data is printed as "null" when data is null. That happens after the
     * no-argument constructor or when the JSON has no "data" key.
     */
    @Override
    public String toString() {
        return "ProgressFuels{" +
                "event='" + event + '\'' +
                ", data=" + data +
                '}';
    }
}
