/*
 * Starts a service with an intent whose extras carry a command bundle. Both overloads build the
 * intent for the service class and call startService. The second overload takes a Kotlin class and
 * key–value pairs, and turns them into a Java class and a bundle first.
 */
package ic.android.service.commands

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ic.android.util.bundle.Bundle

import kotlin.reflect.KClass

fun Context.startServiceCommand(serviceClass: Class<out Service>, commandBundle: Bundle) {

    val serviceIntent = Intent(this, serviceClass).apply {
        putExtras(commandBundle)
    }
    startService(serviceIntent)

}


fun Context.startServiceCommand(serviceClass: KClass<out Service>, vararg commandBundleEntries: Pair<String, *>) {

    val serviceClassJava = serviceClass.java
    val commandBundle = Bundle(*commandBundleEntries)

    val serviceIntent = Intent(this, serviceClassJava).apply {
        putExtras(commandBundle)
    }
    startService(serviceIntent)

}
