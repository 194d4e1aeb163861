/*
 * Implements the backend with Firebase analytics and messaging and a GoogleMapCarrier, passing
 * BaseApplication.instance as the Firebase context.
 */
package ic.android.platformservices

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import ic.android.application.BaseApplication
import ic.android.platformservices.google.maps.GoogleMapCarrier
import ic.android.platformservices.google.messaging.getSavedFirebaseInstanceIdToken
import ic.android.platformservices.maps.MapCarrier
import ic.android.util.deviceId
import ic.annotations.Necessary

@Necessary object AndroidPlatformServicesImplementation: AndroidPlatformServices {
	
	override val type get() = AndroidPlatformServicesType.Google
	
	/**
	 * Called by initAndroidPlatformServices right after assignment; the Firebase app is
	 * initialized before the analytics instance is fetched and tagged with the device id as user
	 * id.
	 */
	override fun init() {
		
		FirebaseApp.initializeApp(BaseApplication.instance)
		
		FirebaseAnalytics
			.getInstance(BaseApplication.instance)
			.setUserId(deviceId)
	}
	
	override fun logAnalyticsEvent(eventName: String, vararg params: Pair<String, String>) {
		
		FirebaseAnalytics
			.getInstance(BaseApplication.instance)
			.logEvent(
				eventName,
				
				Bundle().apply {
					for ((paramName, parmaValue) in params) {
						parmaValue ?: continue
						putString(paramName, parmaValue)
					}
				}
			)
	}
	
	/**
	 * Reuses logAnalyticsEvent with the standard screen-view event name, appending screen_class
	 * and screen_name after the caller's params.
	 */
	override fun logAnalyticsScreenStartEvent(activity: Activity, screenName: String, vararg params: Pair<String, String>) {
		
		logAnalyticsEvent(
			FirebaseAnalytics.Event.SCREEN_VIEW,
			
			*(params
				.asSequence()
				.plus("screen_class" to activity.javaClass.name)
				.plus("screen_name"  to screenName)
				.toList()
				.toTypedArray()
			)
		)
	}
	
	override fun logAnalyticsScreenEnd(activity: Activity, screenName: String) {}
	
	override val messagingToken get() = getSavedFirebaseInstanceIdToken()
	
	override fun subscribeToTopic(topicId: String) {
		
		FirebaseMessaging
			.getInstance()
			.subscribeToTopic(topicId)
	}
	
	override fun createMapCarrier(context: Context): MapCarrier = GoogleMapCarrier()
	
}
