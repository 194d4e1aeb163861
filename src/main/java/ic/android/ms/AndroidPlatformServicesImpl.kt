/*
 * Implements the platform services contract on Firebase and Google Maps, reporting the Google
 * type. Calling init initializes Firebase for the app and sets the analytics user id to the device
 * id. The tracking calls then go through the app's Firebase Analytics instance, and messaging goes
 * to Firebase Messaging.
 */
package ic.android.ms

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import ic.android.app.thisApp
import ic.android.ms.google.maps.GoogleMapCarrier
import ic.android.ms.google.messaging.getSavedFirebaseInstanceIdToken
import ic.android.ms.maps.MapCarrier
import ic.android.system.deviceId
import ic.base.annotations.UsedByReflect

@UsedByReflect
object AndroidPlatformServicesImpl : AndroidPlatformServices {

	override val type get() = AndroidPlatformServicesType.Google

	override fun init () {
		FirebaseApp.initializeApp(thisApp)
		FirebaseAnalytics.getInstance(thisApp).setUserId(deviceId)
	}

	override fun trackEvent (eventName: String, vararg params: Pair<String, String?>) {
		FirebaseAnalytics.getInstance(thisApp).logEvent(
			eventName,
			Bundle().apply {
				// Parameters with null values are left out of the event entirely.
				params.forEach { (key, value) -> if (value != null) putString(key, value) }
			}
		)
	}

	override fun trackScreenStart (activity: Activity, screenName: String) {
		FirebaseAnalytics.getInstance(thisApp).setCurrentScreen(activity, screenName, null)
	}

	/**
	 * Screen ends are not reported, so only screen starts reach analytics.
	 */
	override fun trackScreenEnd (activity: Activity, screenName: String) {}

	/**
	 * Returns a previously saved token rather than requesting one from Firebase.
	 */
	override val messagingToken get() = getSavedFirebaseInstanceIdToken()

	override fun subscribeToTopic (topicId: String) {
		FirebaseMessaging.getInstance().subscribeToTopic(topicId)
	}

	override fun createMapCarrier (context: Context): MapCarrier = GoogleMapCarrier()
}
