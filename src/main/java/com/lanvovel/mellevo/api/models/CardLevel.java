/*
 * Gson-mapped card summary holding the top-level number, pin and balance, a goals count, and the
 * list of individual cards as DetailsCardLevel entries. Gson fills it through the no-argument
 * constructor. The five-argument constructor sets the same fields by hand.
 */
package com.lanvovel.mellevo.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardLevel {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("balance")
    @Expose
    private double balance;

    @SerializedName("goals")
    @Expose
    private int goals;

    /**
     * Gson leaves this null when the JSON has no "cards" key, so callers that iterate it should
     * check for null first.
     */
    @SerializedName("cards")
    @Expose
    private List<DetailsCardLevel> cards;

    public CardLevel() {}

    public CardLevel(String number, String pin, double balance, List<DetailsCardLevel> cards, int goals) {
        this.number = number;
        this.pin = pin;
        this.balance = balance;
        this.goals = goals;
        this.cards = cards;
    }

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

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public List<DetailsCardLevel> getCards() {
        return cards;
    }

    public void setCards(List<DetailsCardLevel> cards) {
        this.cards = cards;
    }

    /**
     * This getter and setGol read and write the goals field that Gson maps from "goals".
     */
    public int getGol() {
        return goals;
    }

    public void setGol(int goals) {
        this.goals = goals;
    }
}
