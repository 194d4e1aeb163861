/*
 * Entry point that stores the space-joined arguments in appArgs, then runs main on the
 * AppLauncherImplementation singleton found by reflection, or on DefaultAppLauncher when that
 * class is absent.
 */
package ic.app

import ic.annotations.CallOnce
import ic.base.reflect.getClassByNameOrNull
import ic.base.reflect.staticFields
import ic.base.strings.joinStrings
import ic.text.Text

abstract class AppLauncher {

    protected abstract fun main()

    companion object {

        @JvmStatic @CallOnce fun main(argsSplit: Array<String>) {
            appArgs = Text.FromString(joinStrings(argsSplit, ' '.toString()))
            init().main()
        }

        private fun init(): AppLauncher {
            val implementationClass = getClassByNameOrNull("ic.app.AppLauncherImplementation")
                ?: return DefaultAppLauncher

            // Reads the object's static INSTANCE field, and !! throws if it is missing.
            return implementationClass.staticFields["INSTANCE"]!!.get() as AppLauncher
        }
    }

}
