/*
 * Builds a display name from the device manufacturer and model. Any failure is logged and an empty
 * string is returned instead.
 */
package ic.android.system

import android.os.Build
import ua.mellevo.common.log.logError

/**
 * Обычно состоит из названия производителя и модели, пример:
 * `HUAWEI MAR-LX1M`.
 */
fun getDeviceName(): String {
    try {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // The check is case-sensitive. Manufacturer "Google" with model "Google Pixel" yields
        // "Google Pixel", while "huawei" with "MAR-LX1M" yields "Huawei MAR-LX1M".
        return if (model.startsWith(manufacturer)) {
            model.replaceFirstChar { it.uppercaseChar() }
        } else {
            manufacturer.replaceFirstChar { it.uppercaseChar() } + " " + Build.MODEL
        }
    } catch (e: Throwable) {
        logError(throwable = e, tag = "ic.android.system.deviceName")
        return ""
    }
}
