/*
 * One card entry inside CardLevel's cards list, holding its number, whether it is the main card,
 * and its balance, mapped by Gson from number, is_main and balance.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsCardLevel {
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("is_main")
    @Expose
    private boolean isMain;
    @SerializedName("balance")
    @Expose
    private double balance;

    public DetailsCardLevel() {}

    public DetailsCardLevel(String number, boolean isMain, double balance) {
        this.number = number;
        this.isMain = isMain;
        this.balance = balance;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
