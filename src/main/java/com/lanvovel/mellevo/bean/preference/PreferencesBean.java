/*
 * Typed save, get and remove methods over the shared preference store opened by Preference, each
 * bound to one key constant. Missing strings read as an empty string and missing booleans as
 * false, and every method needs init() to have opened the store first.
 */
package com.lanvovel.mellevo.bean.preference;

import com.lanvovel.mellevo.bean.fingerprint.core.Fingerprint;
import com.lanvovel.mellevo.bean.preference.core.Preference;

import ic.android.ms.messaging.MessagingTokenKt;

public class PreferencesBean
        extends Preference {
    // save phone number
    public void savePhone(String value) {
        savePreferences(PHONE_KEY, value);
    }

    /**
     * Returns an empty string when no phone was saved, so callers cannot tell absence from a
     * stored empty value.
     */
    public String getPhone() {
        return getPreferencesString(PHONE_KEY);
    }

    public void saveLogin(Boolean value) {
        savePreferences(LOGIN_KEY, value);
    }

    public void saveCardLevel(String cardLevel) {
        savePreferences(CARD_KEY, cardLevel);
    }

    public String getCardLevel() {
        return getPreferencesString(CARD_KEY);
    }

    public void removeCardLevel() {
        remove(CARD_KEY);
    }

    public void saveSync(boolean value) {
        savePreferences(SYNC_KEY, value);
    }

    public void removeSync() {
        remove(SYNC_KEY);
    }

    public void saveFinger(boolean value) {
        savePreferences(FINGER_KEY, value);
    }

    public boolean getFinger() {
        return getPreferencesBooleanDefFalse(FINGER_KEY);
    }

    /**
     * Deletes the key held by the given Fingerprint before clearing the flag; if deleteKey throws,
     * the flag stays stored.
     */
    public void removeFinger(Fingerprint cryptographyAdapter) {
        cryptographyAdapter.deleteKey();

        remove(FINGER_KEY);
    }

    public void saveFingerToken(String value) {
        savePreferences(FINGER_TOKEN_KEY, value);
    }

    public String getFingerToken() {
        return getPreferencesString(FINGER_TOKEN_KEY);
    }

    public void saveIV(String value) {
        savePreferences(KEY_IV, value);
    }

    public String getIV() {
        return getPreferencesString(KEY_IV);
    }

    /**
     * Reads the token from the messaging module rather than from this preference store.
     */
    public String getTokenFcm() {
        return MessagingTokenKt.getMessagingToken();
    }

    public void saveFM(boolean value) {
        savePreferences(FM, value);
    }

    public void saveNeedUpdate(boolean value) {
        savePreferences(NEED_UPDATE, value);
    }

    public boolean getNeedUpdate() {
        return getPreferencesBooleanDefFalse(NEED_UPDATE);
    }

    public void saveNewCardLevel(boolean value) {
        savePreferences(NEW_CARD_LEVEL, value);
    }

    public boolean getNewCardLevel() {
        return getPreferencesBooleanDefFalse(NEW_CARD_LEVEL);
    }


}
