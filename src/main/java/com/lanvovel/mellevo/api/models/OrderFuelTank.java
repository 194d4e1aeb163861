/*
 * Carries a QR code string and a full-tank flag, which Gson maps under the keys qr_code and
 * full_tank, so the Java names code and tank differ from the JSON. With the no-argument
 * constructor, the flag starts as false.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderFuelTank {

    @Expose
    @SerializedName("qr_code")
    private String code;

    @Expose
    @SerializedName("full_tank")
    private boolean tank;

    public OrderFuelTank() {
    }

    public OrderFuelTank(String code, boolean tank) {
        this.code = code;
        this.tank = tank;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isTank() {
        return tank;
    }

    public void setTank(boolean tank) {
        this.tank = tank;
    }
}
