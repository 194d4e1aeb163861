/*
 * Describes an installed application by package name, label and system flag, and round-trips it
 * through a Bundle under fixed keys.
 */
package ic.android.util

import android.graphics.drawable.Drawable
import android.os.Bundle
import ic.android.application.BaseApplication

class InstalledApp(
        val packageName: String,
        val name: String,
        val isSystem: Boolean
) {

    companion object {
        /**
         * Expects the keys written by toBundle. A missing string key throws through !!, while a
         * missing isSystem reads as false.
         */
        fun fromBundle(bundle: Bundle): InstalledApp {
            return InstalledApp(
                    packageName = bundle.getString("packageName")!!,
                    name = bundle.getString("name")!!,
                    isSystem = bundle.getBoolean("isSystem")
            )
        }
    }

    /**
     * Fetched from the package manager on each read rather than stored with the instance.
     */
    val icon: Drawable
        get() = BaseApplication.instance.packageManager.getApplicationIcon(packageName)

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("packageName", packageName)
            putString("name", name)
            putBoolean("isSystem", isSystem)
        }
    }

}
