/*
 * Declares the analytics, messaging and maps operations one platform backend supplies; callers
 * reach the active backend through the androidPlatformServices field.
 */
package ic.android.platformservices

import android.app.Activity
import android.content.Context

import ic.android.platformservices.maps.MapCarrier

interface AndroidPlatformServices {
	
	val type: AndroidPlatformServicesType
	
	fun init()
	
	fun logAnalyticsEvent(eventName: String, vararg params: Pair<String, String>)
	
	/**
	 * The params are extra name-value pairs sent along with the screen event.
	 */
	fun logAnalyticsScreenStartEvent(activity: Activity, screenName: String, vararg params: Pair<String, String>)
	
	fun logAnalyticsScreenEnd(activity: Activity, screenName: String)
	
	val messagingToken: String?
	
	fun subscribeToTopic(topicId: String)
	
	fun createMapCarrier(context: Context): MapCarrier
	
}
