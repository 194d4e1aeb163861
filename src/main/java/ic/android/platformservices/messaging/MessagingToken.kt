/*
 * Returns the current messaging token held by the shared platform services object.
 */
package ic.android.platformservices.messaging

import ic.android.platformservices.androidPlatformServices

fun getMessagingToken() = androidPlatformServices.messagingToken
