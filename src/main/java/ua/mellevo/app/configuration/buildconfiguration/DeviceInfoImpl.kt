/*
 * Koin singleton that describes the device from android.os.Build, with every value read once when
 * the instance is created.
 */
package ua.mellevo.app.configuration.buildconfiguration

import android.os.Build
import com.mellevo.common.buildconfiguration.DeviceInfo
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logError

@Single(binds = [DeviceInfo::class])
class DeviceInfoImpl : DeviceInfo {

    override val model: String =
        runCatching {
            val manufacturer = Build.MANUFACTURER
            // The startsWith check is case-sensitive. With manufacturer "abc", model "abc Z" stays
            // "abc Z" with its first letter capitalised, and model "Z" becomes "Abc Z".
            when {
                Build.MODEL.startsWith(manufacturer) -> {
                    Build.MODEL.replaceFirstChar { char -> char.uppercaseChar() }
                }

                else -> manufacturer.replaceFirstChar { char -> char.uppercaseChar() } +
                        " " + Build.MODEL
            }
        }.onFailure {
            // If the Build read fails, the error is logged and the model falls back to an empty
            // string, so constructing the singleton does not fail.
            logError(it) { "Failure to get device model" }
        }.getOrNull().orEmpty()

    override val versionRelease: String = Build.VERSION.RELEASE
}
