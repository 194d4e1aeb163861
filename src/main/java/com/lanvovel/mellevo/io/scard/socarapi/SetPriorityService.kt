/*
 * Sends the chosen card service to the authorized API as the priority service, using a PUT
 * request.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.scard.ScardService

import ic.base.throwables.IoException
import ic.util.code.json.JsonObject

import org.koin.mp.KoinPlatform

import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(NotAuthorizedError::class, IoException::class)
fun setPriorityService(service: ScardService) {
    // Only the service id goes into the body, as {"priority_service": id}; name and logo are not
    // sent.
    KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
        method = "PUT",
        path = "scard_itbi/services/priority",
        bodyJson = JsonObject(
            "priority_service" to service.id
        )
    )
}
