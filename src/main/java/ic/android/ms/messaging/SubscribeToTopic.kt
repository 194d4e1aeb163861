/*
 * Subscribes to the given messaging topic through the Android platform services.
 */
package ic.android.ms.messaging

import ic.android.ms.getAndroidPlatformServices

public fun subscribeToTopic (topicId :String) { getAndroidPlatformServices().subscribeToTopic(topicId = topicId) }
