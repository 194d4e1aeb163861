/*
 * Shows an already loaded list of invited friends by inflating the block layout and, on every
 * state update, passing the whole friend list to the nested InvitedFriendsListView, which renders
 * one row per friend.
 */
package com.lanvovel.mellevo.ui.invitefriend.invited.loaded

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.InvitedFriend
import com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list.InvitedFriendsListView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.struct.list.List

class LoadedInvitedFriendsBlockViewCarrier : GenerativeViewCarrier.UnitTransition<List<InvitedFriend>>() {

    override fun initSubject() = inflateView(R.layout.invited_friends_block_loaded)

    /**
     * Looked up from the subject on each access instead of being cached.
     */
    private val invitedFriendsListView get() = subject.findViewById<InvitedFriendsListView>(R.id.invitedFriendsListView)

    override fun onUpdateState(subject: View, state: List<InvitedFriend>, transition: Unit?) {
        // The new list replaces the list's items as a whole.
        invitedFriendsListView.postSetItems(state)
    }

}
