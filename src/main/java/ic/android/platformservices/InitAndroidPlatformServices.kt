/*
 * Installs the messaging callback, then finds the implementation class by name, assigns its
 * singleton to androidPlatformServices and initializes it.
 */
package ic.android.platformservices

import ic.android.platformservices.messaging.MessagingCallback
import ic.base.reflect.getClassByNameOrNull
import ic.base.reflect.staticFields
import ic.base.throwables.NotExists

fun initAndroidPlatformServices(messagingCallback: MessagingCallback) {
	
	ic.android.platformservices.messaging.messagingCallback = messagingCallback
	
	// The implementation object is loaded reflectively by class name
	val implementationClass = getClassByNameOrNull<Any>(
		"ic.android.platformservices.AndroidPlatformServicesImplementation"
	) ?: throw NotExists.Runtime(
		"className: ${"ic.android.platformservices.AndroidPlatformServicesImplementation"}"
	)
	
	// INSTANCE is the static field holding a Kotlin object's singleton; init is called only after
	// the field is assigned.
	androidPlatformServices = implementationClass.staticFields.get("INSTANCE")!!.get() as AndroidPlatformServices
	
	androidPlatformServices.init()
}
