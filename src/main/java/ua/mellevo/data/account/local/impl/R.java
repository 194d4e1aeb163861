package ua.mellevo.data.account.local.impl;

public final class R {

    private R() {
    }
}
