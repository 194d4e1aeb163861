/*
 * Holds a saved station review, with its server id, the station id, the rating and the comment, as
 * Gson reads it and as Android Parcels carry it. Unlike Impression it includes the id field. Both
 * classes use the same station, rating and comment keys.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A station review as saved by the server.
 */
public class Feedback implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("station")
    @Expose
    private int station;

    @SerializedName("rating")
    @Expose
    private int rating;

    @SerializedName("comment")
    @Expose
    private String comment;

    public Feedback() {}

    /**
     * Three ints are read before the string, matching writeToParcel. Because all three are ints,
     * reading them in a different order would not fail; it would silently mix up id, station and
     * rating.
     */
    protected Feedback(Parcel in) {
        id = in.readInt();
        station = in.readInt();
        rating = in.readInt();
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(station);
        dest.writeInt(rating);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point Android uses to recreate Feedback objects from a Parcel.
     */
    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStation() {
        return station;
    }

    public void setStation(int station) {
        this.station = station;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
