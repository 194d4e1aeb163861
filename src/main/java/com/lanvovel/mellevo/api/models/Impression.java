/*
 * Holds a review to submit: the station id, the star rating and the comment. Gson serializes it
 * and Android can parcel it. Callers either use the three-argument constructor or let Gson or the
 * Parcel constructor fill the fields. writeToParcel and the Parcel constructor keep the order
 * station, rating, comment.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A station review to send: the station, the stars and the text.
 */
public class Impression implements Parcelable {

    @SerializedName("station")
    @Expose
    private int station;

    @SerializedName("rating")
    @Expose
    private int rating;

    @SerializedName("comment")
    @Expose
    private String comment;

    public Impression() {}

    /**
     * Sets all three fields at once. rating is not range-checked, so the value is sent as given.
     */
    public Impression(int station, int rating, String comment) {
        this.station = station;
        this.rating = rating;
        this.comment = comment;
    }

    /**
     * station and rating are both ints, so swapping their read order would compile and run but
     * exchange the two values.
     */
    protected Impression(Parcel in) {
        station = in.readInt();
        rating = in.readInt();
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(station);
        dest.writeInt(rating);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Impression> CREATOR = new Creator<Impression>() {
        @Override
        public Impression createFromParcel(Parcel in) {
            return new Impression(in);
        }

        @Override
        public Impression[] newArray(int size) {
            return new Impression[size];
        }
    };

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
