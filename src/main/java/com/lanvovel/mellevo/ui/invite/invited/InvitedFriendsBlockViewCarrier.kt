/*
 * Shows the invited-friends block. Each state update cancels any pending request, closes the inner
 * container and then asks inviteApi for the list. A network failure or server error is logged at
 * Debug level and shown as a long toast. An unauthorized reply goes to the subclass's
 * onNotAuthorized. A non-empty list is handed to a LoadedInvitedFriendsBlockViewCarrier placed in
 * the container. The job field is shared by updates, onClose and the request's onFinish callback,
 * so only one request is tracked at a time.
 */
package com.lanvovel.mellevo.ui.invite.invited

import ic.struct.list.ext.length.isNotEmpty
import android.view.View
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.invite.inviteApi
import com.lanvovel.mellevo.ui.invite.invited.loaded.LoadedInvitedFriendsBlockViewCarrier

import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.util.log.LogLevel
import ic.util.log.Logger

internal abstract class InvitedFriendsBlockViewCarrier
: GenerativeViewCarrier.UnitState() {

    // Handle of the in-flight request. It is null when nothing is pending and is cleared by
    // onFinish or cancelAllJobs.
    private var getInvitedFriendsJob: Cancelable? = null

    override fun initSubject() = inflateView(R.layout.invited_friends_block)

    private fun cancelAllJobs() {
        getInvitedFriendsJob?.cancel()
        getInvitedFriendsJob = null
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        // Cancelling before starting a new request keeps only one handle in the field; reassigning
        // it without this would drop the older request's handle.
        cancelAllJobs()

        val connectionLayoutContainer =
            subject.findViewById<CarrierView>(R.id.invitedFriendsBlockLayoutContainer)
        // Clears any previously loaded carrier, so a later empty result leaves the container empty
        // instead of showing an old list.
        connectionLayoutContainer.close()

        getInvitedFriendsJob = inviteApi.getInvitedFriends(
            onFinish = {
                getInvitedFriendsJob = null
            },
            onNotAuthorized = ::onNotAuthorized,
            onNetworkFailure = {
                val text = getResString(R.string.connectionFailure)
                val logger = Logger.global
                if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                    logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
                }
                Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
            },
            onServerError = { message ->
                val logger = Logger.global
                if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                    logger.implementLog(LogLevel.Debug, "showToast", "text: \"$message\"")
                }
                Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_LONG).show()
            },
            onSuccess = { invitedFriends ->
                if (invitedFriends.isNotEmpty) {
                    val viewCarrier = subject
                        .findViewById<CarrierView>(R.id.invitedFriendsBlockLayoutContainer)
                    viewCarrier.setViewCarrier(
                        LoadedInvitedFriendsBlockViewCarrier(
                        ), invitedFriends
                    )
                }
            }
        )
    }

    override fun onClose() {
        // Closing the carrier also stops the pending request and closes the loaded carrier inside
        // it.
        cancelAllJobs()

        val invitedFriendsBlockLayoutContainer =
            subject.findViewById<CarrierView>(R.id.invitedFriendsBlockLayoutContainer)
        invitedFriendsBlockLayoutContainer.close()
    }


    // Called when the API reports that the user is not authorized.
    protected abstract fun onNotAuthorized()

}
