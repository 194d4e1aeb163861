package com.lanvovel.mellevo.bean.dialog

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.bean.preference.PreferencesBean

import rx.functions.Action1

/**
 * Confirms a payment by fingerprint: after a successful scan the saved fingerprint token goes to
 * onKey in place of the PIN.
 */
open class ProviderBeanDialogTouchId : Bean() {

    @JvmField
    var preferencesBean: PreferencesBean? = null

    fun initTouchId(onKey: Action1<String>) {
        BiometricPrompt.Builder(activity)
            .setTitle(activity.getString(R.string.confirm))
            .setNegativeButton(activity.getString(R.string.cancel), activity.mainExecutor) { _, _ -> }
            .build()
            .authenticate(CancellationSignal(), activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onKey.call(preferencesBean!!.fingerToken)
                }
            })
    }
}
