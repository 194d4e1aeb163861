/*
 * Shows a loaded list of invited friends by passing the list state to the InvitedFriendsListView
 * in its own inflated layout.
 */
package com.lanvovel.mellevo.ui.invite.invited.loaded

import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.InvitedFriend
import com.lanvovel.mellevo.ui.invite.invited.loaded.list.InvitedFriendsListView

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.struct.list.List

internal class LoadedInvitedFriendsBlockViewCarrier(

) : GenerativeViewCarrier.UnitTransition<List<InvitedFriend>>() {

    override fun initSubject() = inflateView(R.layout.invited_friends_block_loaded)

    override fun onUpdateState(subject: View, state: List<InvitedFriend>, transition: Unit?) {
        // Every state update replaces the whole item list with the new one.
        subject.findViewById<InvitedFriendsListView>(R.id.invitedFriendsListView)
            .postSetItems(state)
    }

}
