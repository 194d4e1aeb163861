/*
 * Exposes the device's ANDROID_ID from secure settings and reads it again on every access. Any
 * failure is logged and turned into an empty string, so callers should treat an empty value as
 * unavailable.
 */
package ic.android.system

import android.annotation.SuppressLint
import android.provider.Settings
import ic.android.app.getThisApp
import ua.mellevo.common.log.logError

/**
 * Уникальный идентификатор устройства
 */
val deviceId: String
    @SuppressLint("HardwareIds")
    get() = try {
        Settings.Secure.getString(getThisApp().contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Throwable) {
        logError(throwable = e, tag = "ic.android.util.deviceId")
        ""
    }
