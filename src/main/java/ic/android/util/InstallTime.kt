/*
 * Reads the app's first install time from the package manager as a Date. If the package lookup
 * throws NameNotFoundException, the error is logged and the epoch, time zero, is returned.
 */
package ic.android.util

import android.app.Application
import android.content.pm.PackageManager
import ic.util.log.LogLevel
import ic.util.log.Logger
import java.util.Date

val Application.installTime: Date
    get() {
        val flags = PackageManager.GET_PERMISSIONS
        val t = try {
            packageManager.getPackageInfo(packageName, flags).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            val logger = Logger.global
            if (logger.isLogLevelEnabled(LogLevel.Error)) {
                logger.implementLog(LogLevel.Error, "Application.installTime", e)
            }
            0L
        }
        return Date(t)
    }
