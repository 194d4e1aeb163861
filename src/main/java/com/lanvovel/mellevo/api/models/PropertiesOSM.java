/*
 * Gson model holding a distance, a text description and a travel time read from the JSON keys
 * distance, description and traveltime. It only stores and returns these values. The primitive
 * distance and traveltime stay 0 when the no-argument constructor is used or a key is absent.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertiesOSM {

    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("traveltime")
    @Expose
    private long traveltime;

    public PropertiesOSM() {
    }

    public PropertiesOSM(double distance, String description, long traveltime) {
        this.distance = distance;
        this.description = description;
        this.traveltime = traveltime;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTraveltime() {
        return traveltime;
    }

    public void setTraveltime(long traveltime) {
        this.traveltime = traveltime;
    }
}
