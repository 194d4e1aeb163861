package com.lanvovel.mellevo.api.models

/**
 * The device registration for push messages: type "android", the device id and the messaging
 * token.
 */
class Fcm {
    var type: String? = null
    var deviceId: String? = null
    var registrationId: String? = null
}
