/*
 * Defines the two notifications the platform messaging layer delivers: a received push message and
 * a refreshed messaging token.
 */
package ic.android.platformservices.messaging

import ic.struct.map.countable.CountableMap

interface MessagingCallback {

    fun onMessageReceived(from: String?, notificationTitle: String?, notificationBody: String?, data: CountableMap<String, String>)

    fun onTokenUpdated(token: String)

}
