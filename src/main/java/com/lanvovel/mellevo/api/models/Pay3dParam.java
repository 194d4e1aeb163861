/*
 * Holds three strings that Gson reads from the JSON keys MD, PaReq and TermUrl, whose capitalized
 * names differ from the Java fields md, req and url. It lets these values travel between Android
 * components as a Parcelable.
 */
package com.lanvovel.mellevo.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pay3dParam implements Parcelable {

    @Expose
    @SerializedName("MD")
    private String md;

    @Expose
    @SerializedName("PaReq")
    private String req;

    @Expose
    @SerializedName("TermUrl")
    private String url;

    public Pay3dParam() {
    }

    public Pay3dParam(String md, String req, String url) {
        this.md = md;
        this.req = req;
        this.url = url;
    }

    /**
     * Reads md, req and url in the same order writeToParcel writes them; swapping any pair on one
     * side would silently swap those values.
     */
    protected Pay3dParam(Parcel in) {
        md = in.readString();
        req = in.readString();
        url = in.readString();
    }

    public static final Creator<Pay3dParam> CREATOR = new Creator<Pay3dParam>() {
        @Override
        public Pay3dParam createFromParcel(Parcel in) {
            return new Pay3dParam(in);
        }

        @Override
        public Pay3dParam[] newArray(int size) {
            return new Pay3dParam[size];
        }
    };

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getReq() {
        return req;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(md);
        dest.writeString(req);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors.
        return 0;
    }
}
