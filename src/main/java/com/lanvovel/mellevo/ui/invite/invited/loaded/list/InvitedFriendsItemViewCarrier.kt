/*
 * Binds one invited friend: the name, a completed/total progress count, and the progress entries
 * in a nested list view. That nested list is closed when this carrier closes.
 */
package com.lanvovel.mellevo.ui.invite.invited.loaded.list

import android.view.View
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.InvitedFriend
import com.lanvovel.mellevo.ui.invite.invited.loaded.list.progress.InvitedFriendProgressListView

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.interfaces.iterable.ext.forEach

internal class InvitedFriendsItemViewCarrier
: GenerativeViewCarrier.UnitTransition<InvitedFriend>() {

    override fun initSubject() = inflateView(R.layout.invited_friends_item)

    override fun onUpdateState(subject: View, state: InvitedFriend, transition: Unit?) {
        subject.findViewById<TextView>(R.id.invitedFriendNameTextView).text = state.name
        // Counts completed progress entries. For example, 2 completed of 5 shows "2/5", and an
        // empty progress list shows "0/0".
        var completedCount = 0
        state.progress.forEach { if (it.isCompleted) completedCount++ }
        subject.findViewById<TextView>(R.id.progressTextView).text =
            "$completedCount/${state.progress.count}"

        subject.findViewById<InvitedFriendProgressListView>(R.id.progressListView)
            .setItems(state.progress)
    }

    override fun onClose() {
        subject.findViewById<InvitedFriendProgressListView>(R.id.progressListView).close()
    }

}
