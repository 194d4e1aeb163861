package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The level (bonus) card of the account: its number and PIN, the bonuses available on it, its
 * levels and goals. amount is not read from JSON: the payment screens set it to the sum to pay.
 */
public class CardBonus {

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("pin")
    @Expose
    private String pin;

    @SerializedName("available")
    @Expose
    private double available;

    @SerializedName("goals")
    @Expose
    private int goals;

    @SerializedName("cards")
    @Expose
    private List<DetailsCardLevel> cards;

    private double amount;

    public CardBonus() {}

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public List<DetailsCardLevel> getCards() {
        return cards;
    }

    public void setCards(List<DetailsCardLevel> cards) {
        this.cards = cards;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
