/*
 * Holds the reply of the version check, which Gson fills from the JSON keys named in
 * @SerializedName and which Android can pass between components as a Parcel. writeToParcel and the
 * Parcel constructor handle the four fields in one fixed order: version, update, required, text.
 * If the two orders ever differ, each field after the first mismatch reads another field's bytes.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the version check: the latest version, whether this one should or must be updated, and the text to show.
 */
public class Version implements Parcelable {

    @SerializedName("version")
    @Expose
    private long version;

    @SerializedName("update")
    @Expose
    private boolean update;

    @SerializedName("required")
    @Expose
    private boolean required;

    @SerializedName("text")
    @Expose
    private String text;

    public Version() {}

    /**
     * Reads in the order writeToParcel wrote; a flag written as 1 comes back true, and any other
     * nonzero byte would too.
     */
    protected Version(Parcel in) {
        version = in.readLong();
        update = in.readByte() != 0;
        required = in.readByte() != 0;
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(version);
        // Each flag is stored as one byte, 1 for true and 0 for false, which the constructor turns
        // back into a boolean.
        dest.writeByte((byte) (update ? 1 : 0));
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a Version from the bytes written above, and
     * newArray when it needs an array of them.
     */
    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
