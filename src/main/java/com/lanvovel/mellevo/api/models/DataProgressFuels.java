/*
 * Gson model for fuel progress figures: given and total volume, given and total amount, and a
 * percent. Every value stays a String exactly as Gson reads it, and nothing here parses it or does
 * arithmetic on it. Callers that need numbers must convert the text and handle malformed or null
 * values.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataProgressFuels {
    @SerializedName("give_volume")
    @Expose
    private String giveVolume;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("give_amount")
    @Expose
    private String giveAmount;
    @SerializedName("volume")
    @Expose
    private String volume;
    @SerializedName("percent")
    @Expose
    private String percent;

    public DataProgressFuels() {}

    public DataProgressFuels(String giveVolume, String amount, String giveAmount, String volume, String percent) {
        this.giveVolume = giveVolume;
        this.amount = amount;
        this.giveAmount = giveAmount;
        this.volume = volume;
        this.percent = percent;
    }

    public String getGiveVolume() {
        return giveVolume;
    }

    public void setGiveVolume(String giveVolume) {
        this.giveVolume = giveVolume;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Debug text that lists all five fields in declaration order; null fields print as null.
     */
    @Override
    public String toString() {
        return "DataProgressFuels{" +
                "giveVolume='" + giveVolume + '\'' +
                ", amount='" + amount + '\'' +
                ", giveAmount='" + giveAmount + '\'' +
                ", volume='" + volume + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }
}
