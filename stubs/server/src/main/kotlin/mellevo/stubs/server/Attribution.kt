/*
 * Stand-in of the attribution service's server that the app's Adjust SDK reports to (the tests point the SDK
 * at /adjust on this origin). A device's first session gives it an adid; its attribution is organic, or by
 * link when the device tapped a link (sdk_click) before that session, and cost nothing. The app sends both
 * along at sign-up.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.server.routing.Route
import io.ktor.util.AttributeKey
import java.util.UUID

private class Device(val adid: String) {
    var sessions = 0
    var clickBeforeInstall: String? = null
}

private val DEVICES = AttributeKey<MutableMap<String, Device>>("attribution devices")

/** The device of the SDK's request, by the id the SDK gives its install. */
private fun Ctx.device(): Device {
    val id = body.str("android_uuid") ?: badRequest("android_uuid is required.")
    return call.application.attributes.computeIfAbsent(DEVICES) { mutableMapOf() }
        .getOrPut(id) { Device(UUID.randomUUID().toString().replace("-", "")) }
}

fun Route.attributionRoutes() {
    on(Post, "adjust/session", auth = false) {
        val device = device().apply { sessions++ }
        val link = device.clickBeforeInstall
        obj(
            "adid" to device.adid,
            "message" to "Session tracked",
            "attribution" to obj(
                "tracker_token" to if (link == null) "organic" else "deeplink",
                "tracker_name" to if (link == null) "Organic" else "Deep link",
                "network" to if (link == null) "Organic" else "Deep link",
                "click_label" to link,
                "cost_amount" to 0,
            ),
        )
    }
    on(Post, "adjust/sdk_click", auth = false) {
        val device = device()
        if (device.sessions == 0) device.clickBeforeInstall = body.str("deeplink")
        obj("adid" to device.adid, "message" to "Click tracked")
    }
}
