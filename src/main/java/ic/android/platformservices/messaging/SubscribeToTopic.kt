/*
 * Subscribes to the given topic by delegating to the shared platform services.
 */
package ic.android.platformservices.messaging

import ic.android.platformservices.androidPlatformServices

fun subscribeToTopic(topicId: String) {
    androidPlatformServices.subscribeToTopic(topicId)
}
