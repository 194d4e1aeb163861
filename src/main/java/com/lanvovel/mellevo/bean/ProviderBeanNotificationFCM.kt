/*
 * Sends the device's push registration to the server. setTokenFCM builds a DeviceFcmNetModel from
 * the Fcm and passes it to networkNotification's setToken; success is ignored and an error is only
 * logged.
 */
package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.api.models.Fcm
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.bean.core.BeanNotification

import ic.android.platformservices.messaging.getMessagingToken

import ua.mellevo.common.log.logError
import ua.mellevo.data.account.remote.model.DeviceFcmNetModel

/**
 * Registers this device for push messages; a registration id not given is the messaging token.
 */
open class ProviderBeanNotificationFCM : BeanNotification() {

    fun initDeps() {
        deps.inject(this)
    }

    fun setTokenFCM(fcm: Fcm) {
        // getMessagingToken is only called when registrationId is null.
        val model = DeviceFcmNetModel(fcm.type, fcm.deviceId, fcm.registrationId ?: getMessagingToken())
        networkNotification.setToken(object : Service.Callback<DeviceFcmNetModel?> {
            override fun onSuccess(result: DeviceFcmNetModel?) {}

            override fun onError(networkError: NetworkError) {
                logError(networkError) { "Failure to register the device for push messages" }
            }
        }, model)
    }
}
