/*
 * Looks up an AndroidPlatformServices implementation class by name through reflection. It stores
 * that class's static INSTANCE in androidPlatformServices and then calls init on it.
 */
package ic.android.app.impl

import ic.android.ms.AndroidPlatformServices
import ic.android.ms.androidPlatformServices
import ic.base.reflect.getClassByNameOrNull
import ic.base.reflect.ext.getStaticFieldValueOrThrowNotExists
import ic.base.throwables.NotExistsException

fun initAndroidPlatformServices() {
    val platformServicesClass = getClassByNameOrNull<Any>("ic.android.ms.AndroidPlatformServicesImpl")
    // When the class is absent, the function returns and leaves androidPlatformServices unchanged.
    if (platformServicesClass == null) return
    androidPlatformServices = try {
        platformServicesClass.getStaticFieldValueOrThrowNotExists<Any, Any>("INSTANCE")
    } catch (exception: NotExistsException) {
        // A class that is present but has no INSTANCE field is treated as a fatal setup error.
        throw RuntimeException("No such field ${platformServicesClass.name}.INSTANCE")
    } as AndroidPlatformServices
    androidPlatformServices.init()
}
