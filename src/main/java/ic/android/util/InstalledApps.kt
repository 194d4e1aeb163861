/*
 * Lists the applications known to the package manager as InstalledApp values, marking each one as
 * system or not, and offers a filtered list of the non-system ones.
 */
package ic.android.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import ic.android.application.BaseApplication

/**
 * An app counts as system if its flags mark it as system or as an updated system app, or if its
 * first signature equals that of the android package. A package that cannot be found counts as
 * non-system.
 */
private fun isSystem(packageManager: PackageManager, app: ApplicationInfo): Boolean {
    return if (app.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
        true
    } else {
        try {
            val packageInfo = packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
            val sys = packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES)
            packageInfo?.signatures != null && sys.signatures!![0] == packageInfo.signatures!![0]
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

val installedApps: Collection<InstalledApp>
    get() {
        val packageManager = BaseApplication.instance.packageManager
        // Flags of 0 request no extra metadata. Each app's label and system check are looked up
        // again on every read of this property.
        return packageManager.getInstalledApplications(0).map { info ->
            InstalledApp(
                    packageName = info.packageName,
                    name = packageManager.getApplicationLabel(info).toString(),
                    isSystem = isSystem(packageManager, info)
            )
        }
    }

val installedNonSystemApps: List<InstalledApp>
    get() = installedApps.filter { !it.isSystem }
