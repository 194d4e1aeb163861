/*
 * Binds one invited friend to a row made of a name, a completed/total counter and a horizontal
 * strip of progress steps. On each update it counts completed progress items, writes the counter,
 * then hands the same progress list to InvitedFriendProgressListView. onClose closes that nested
 * list together with the row.
 */
package com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list

import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.InvitedFriend
import com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list.progress.InvitedFriendProgressListView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

class InvitedFriendsItemViewCarrier : GenerativeViewCarrier.UnitTransition<InvitedFriend>() {

    override fun initSubject() = inflateView(R.layout.invited_friends_item)

    private val invitedFriendNameTextView get() = subject.findViewById<TextView>(R.id.invitedFriendNameTextView)
    private val progressTextView get() = subject.findViewById<TextView>(R.id.progressTextView)
    private val progressListView get() = subject.findViewById<InvitedFriendProgressListView>(R.id.progressListView)

    override fun onUpdateState(subject: View, state: InvitedFriend, transition: Unit?) {
        invitedFriendNameTextView.text = state.name
        val progress = state.progress
        var completedCount = 0L
        // Counts by index over the whole progress list; for three items where the first two are
        // completed, completedCount ends at 2.
        for (index in 0L until progress.length) {
            if (progress.get(index).isCompleted) completedCount++
        }
        progressTextView.text = "$completedCount/${state.progress.count}"
        // Each update sets the strip again from the current friend's progress, so a recycled row
        // shows no steps left over from the friend it showed before.
        progressListView.setItems(state.progress)
    }

    override fun onClose() {
        progressListView.close()
    }
}
