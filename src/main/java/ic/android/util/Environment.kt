/*
 * Exposes device and app identity values read from the Android build info, the secure settings and
 * the package manager. Each lookup catches any throwable, logs it at Error level through the
 * global logger under a fixed tag, and then yields an empty string.
 */
package ic.android.util

import android.app.Application
import android.os.Build
import android.provider.Settings
import ic.android.application.BaseApplication
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.uuid.generateUuid

/**
 * Computed once, when the file's top-level properties are initialized, and reused on every later
 * read.
 */
val androidOsVersion: String = try {
    Build.VERSION.RELEASE!!
} catch (e: Throwable) {
    val logger = Logger.global
    if (logger.isLogLevelEnabled(LogLevel.Error)) {
        logger.implementLog(LogLevel.Error, "ic.android.util.androidOsVersion", e)
    }
    ""
}

val thisApp: BaseApplication
    get() = BaseApplication.instance

/**
 * A getter, so unlike androidOsVersion it queries the content resolver again on every read.
 */
val deviceId: String
    get() = try {
        val c = BaseApplication.instance.contentResolver
        Settings.Secure.getString(c, Settings.Secure.ANDROID_ID)!!
    } catch (e: Throwable) {
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Error)) {
            logger.implementLog(LogLevel.Error, "ic.android.util.deviceId", e)
        }
        ""
    }

/**
 * Derived by passing deviceId to generateUuid, so it follows whatever deviceId returns.
 */
val deviceGuid: String
    get() = deviceId.generateUuid()

val deviceName: String
    get() = try {
        val model = Build.MODEL!!
        val manufacturer = Build.MANUFACTURER!!
        // The case-sensitive prefix check avoids repeating the maker. For example, manufacturer
        // "samsung" with model "SM-G991B" gives "Samsung SM-G991B", while "Google" with "Google
        // Pixel" gives "Google Pixel".
        if (model.startsWith(manufacturer)) {
            Build.MODEL.capitalize()
        } else {
            Build.MANUFACTURER.capitalize() + " " + Build.MODEL
        }
    } catch (e: Throwable) {
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Error)) {
            logger.implementLog(LogLevel.Error, "ic.android.util.deviceName", e)
        }
        ""
    }

val Application.versionName: String
    get() {
        return try {
            // The !! turns a null versionName into an exception, which the catch logs before
            // yielding an empty string.
            packageManager.getPackageInfo(packageName, 0).versionName!!
        } catch (e: Throwable) {
            val logger = Logger.global
            if (logger.isLogLevelEnabled(LogLevel.Error)) {
                logger.implementLog(LogLevel.Error, "ic.android.util.versionName", e)
            }
            ""
        }
    }
