/*
 * Contract that a vendor's mobile platform services fulfil: analytics events and screen tracking,
 * the push messaging token, topic subscriptions and map carriers, plus a vendor type tag.
 */
package ic.android.ms

import android.app.Activity
import android.content.Context

import ic.android.ms.maps.MapCarrier

interface AndroidPlatformServices {
	val type: AndroidPlatformServicesType
	fun init()
	fun trackEvent (eventName: String, vararg params: Pair<String, String?>)
	fun trackScreenStart (activity: Activity, screenName: String)
	fun trackScreenEnd (activity: Activity, screenName: String)

	val messagingToken: String?

	fun subscribeToTopic (topicId: String )

	fun createMapCarrier (context: Context): MapCarrier
}
