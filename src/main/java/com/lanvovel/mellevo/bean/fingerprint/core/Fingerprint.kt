package com.lanvovel.mellevo.bean.fingerprint.core

import java.security.KeyStore

import com.lanvovel.mellevo.bean.core.Bean

/**
 * The Android keystore key that guards the saved fingerprint token.
 */
open class Fingerprint : Bean() {

    /**
     * Removes the key, so the saved token can no longer be read; nothing happens without one.
     */
    fun deleteKey() {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        if (keyStore.containsAlias(KEY_NAME)) keyStore.deleteEntry(KEY_NAME)
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_NAME = "fingerprint"
    }
}
