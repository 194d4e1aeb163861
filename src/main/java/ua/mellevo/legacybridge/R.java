package ua.mellevo.legacybridge;

public final class R {

    private R() {
    }
}
