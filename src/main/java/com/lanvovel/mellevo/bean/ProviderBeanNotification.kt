/*
 * Opens an OkHttp web socket to the notifications endpoint, with the authorization header as the
 * token query parameter. Opening shows the fueling dialog. Each message is parsed with Gson and
 * either updates the dialog's progress or, if it carries a refuel status with a fuel, is
 * acknowledged by id, closes the socket and leads to the done screen. A failure only closes the
 * dialog and calls onDone. Dialog and navigation work is posted to the UI thread because OkHttp
 * calls the listener on its own threads.
 */
package com.lanvovel.mellevo.bean

import com.google.gson.Gson
import com.google.gson.JsonObject

import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.api.models.Notifications
import com.lanvovel.mellevo.api.models.ProgressFuels
import com.lanvovel.mellevo.bean.core.BeanNotification
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogFueling
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.io.impl.socarapi.getMellevoApiBaseSocketUrl
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager

import java.net.URLEncoder

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Follows a paid fuel order on the notifications socket: the fueling dialog shows the progress
 * messages; the refuelling's status with its order ends it (acknowledged) and opens the done screen.
 */
open class ProviderBeanNotification : BeanNotification() {

    fun connectWebSocket(fuel: Fuel, onDone: () -> Unit, fuelingDialog: ProviderBeanDialogFueling) {
        // URL encoding keeps reserved characters in the header from breaking the query string.
        val token = URLEncoder.encode(authorizationHeader.orEmpty(), "UTF-8")
        val request = Request.Builder().url(getMellevoApiBaseSocketUrl() + "notifications?token=" + token).build()
        OkHttpClient().newWebSocket(request, object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                activity.runOnUiThread { fuelingDialog.showDialog(fuel) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val json = Gson().fromJson(text, JsonObject::class.java)
                // A data object holding percent marks a progress message; it is handled and
                // nothing more is read from it.
                if (json.getAsJsonObject("data")?.has("percent") == true) {
                    val progress = Gson().fromJson(json, ProgressFuels::class.java)
                    activity.runOnUiThread { fuelingDialog.updateData(progress) }
                    return
                }
                val notification = Gson().fromJson(json, Notifications::class.java)
                // Messages without a refuel status, or without its fuel, are ignored and the
                // socket stays open.
                val order = notification.refuelStatus?.fuel ?: return
                // The acknowledgement sends back the notification's id before the socket is closed
                // normally with code 1000.
                webSocket.send(JsonObject().apply { addProperty("notification_id", notification.id) }.toString())
                webSocket.close(1000, null)
                activity.runOnUiThread {
                    fuelingDialog.dismissDialog()
                    onDone()
                    NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.DONE_PAY_FUEL_FRAGMENT, order)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                activity.runOnUiThread {
                    fuelingDialog.dismissDialog()
                    onDone()
                }
            }
        })
    }
}
