/*
 * Reads the messaging token from the Android platform services; it may be null.
 */
package ic.android.ms.messaging

import ic.android.ms.getAndroidPlatformServices

public fun getMessagingToken() :String? = getAndroidPlatformServices().messagingToken
