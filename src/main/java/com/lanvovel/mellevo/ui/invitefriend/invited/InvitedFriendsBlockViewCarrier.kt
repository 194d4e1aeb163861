/*
 * Fetches the invited friends through inviteApi on every state update. When the list is non-empty,
 * it mounts a LoadedInvitedFriendsBlockViewCarrier into a nested container, with the list as that
 * carrier's state. Network failures and server errors are shown as long toasts, and unauthorized
 * responses go to the subclass's onNotAuthorized. Only one request handle is kept at a time.
 */
package com.lanvovel.mellevo.ui.invitefriend.invited

import android.view.View
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.invite.inviteApi
import com.lanvovel.mellevo.ui.invitefriend.invited.loaded.LoadedInvitedFriendsBlockViewCarrier
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.ext.length.isNotEmpty
import ua.mellevo.common.log.logDebug

abstract class InvitedFriendsBlockViewCarrier : GenerativeViewCarrier.UnitState() {

  protected abstract fun onNotAuthorized()

  override fun initSubject() = inflateView(R.layout.invited_friends_block)

  private val invitedFriendsBlockLayoutContainer: CarrierView
    get() = subject.findViewById(R.id.invitedFriendsBlockLayoutContainer)

  /**
   * Handle of the pending request, which onFinish resets to null.
   */
  private var getInvitedFriendsJob: Cancelable? = null

  private fun cancelAllJobs() {
    getInvitedFriendsJob?.cancel()
    getInvitedFriendsJob = null
  }

  override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
    // Cancelling first and closing the container means a repeated update drops the older request
    // and any list it showed before loading again.
    cancelAllJobs()
    invitedFriendsBlockLayoutContainer.close()
    getInvitedFriendsJob = inviteApi.getInvitedFriends(
      onFinish = { getInvitedFriendsJob = null },
      onNotAuthorized = ::onNotAuthorized,
      onNetworkFailure = {
        val text = getResString(R.string.connectionFailure)
        logDebug { "text: \"$text\"" }
        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
      },
      onServerError = { message ->
        logDebug { "text: \"$message\"" }
        Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
      },
    ) { invitedFriends ->
      // The block stays empty when nobody has been invited yet
      if (invitedFriends.isNotEmpty) {
        invitedFriendsBlockLayoutContainer.setViewCarrier(
          LoadedInvitedFriendsBlockViewCarrier(),
          state = invitedFriends,
        )
      }
    }
  }

  /**
   * Drops any pending request together with the nested carrier when this block closes.
   */
  override fun onClose() {
    cancelAllJobs()
    invitedFriendsBlockLayoutContainer.close()
  }

}
