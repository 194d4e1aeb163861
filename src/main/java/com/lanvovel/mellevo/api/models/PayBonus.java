/*
 * Gson model for a bonus payment request body holding a fingerprint, an order, a bonus PIN and an
 * only_bonus flag, each mapped to the JSON key in its @SerializedName. Values come in through the
 * four-argument constructor or the setters and go out through the getters, and no field is checked
 * or transformed on the way.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayBonus {

    @SerializedName("fingerprint")
    @Expose
    private String fingerprint;
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("bonus_pin")
    @Expose
    private String bonusPin;
    @SerializedName("only_bonus")
    @Expose
    private boolean onlybonus;

    public PayBonus() {

    }

    public PayBonus(String fingerprint, String order, String bonusPin, boolean onlybonus) {
        this.fingerprint = fingerprint;
        this.order = order;
        this.bonusPin = bonusPin;
        this.onlybonus = onlybonus;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getBonusPin() {
        return bonusPin;
    }

    public void setBonusPin(String bonusPin) {
        this.bonusPin = bonusPin;
    }

    public boolean isOnlybonus() {
        return onlybonus;
    }

    public void setOnlybonus(boolean onlybonus) {
        this.onlybonus = onlybonus;
    }
}
