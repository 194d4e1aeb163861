/*
 * Holds a route as Gson reads it from JSON: a list of coordinate points, each point itself a list
 * of Double values, plus a PropertiesOSM object under "properties". Unlike the order models, it is
 * not Parcelable, so it cannot be written into a Parcel with writeParcelable.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OSMDirections {

    @Expose
    @SerializedName("coordinates")
    private List<List<Double>> coordinates;

    @Expose
    @SerializedName("properties")
    private PropertiesOSM properties;

    public OSMDirections() {
    }

    public OSMDirections(List<List<Double>> coordinates, PropertiesOSM properties) {
        this.coordinates = coordinates;
        this.properties = properties;
    }

    public List<List<Double>> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }

    public PropertiesOSM getProperties() {
        return properties;
    }

    public void setProperties(PropertiesOSM properties) {
        this.properties = properties;
    }
}
