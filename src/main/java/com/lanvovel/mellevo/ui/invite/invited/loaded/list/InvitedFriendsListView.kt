/*
 * Vertical list of invited friends in which each row is bound by its own
 * InvitedFriendsItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.invite.invited.loaded.list

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.invite.InvitedFriend

import ic.android.ui.view.deprecated.rll.RecyclerLinearLayout

internal class InvitedFriendsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerLinearLayout<InvitedFriend>(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // Each call of this block creates a new carrier, so controllers never share one. Index
        // changes are ignored because rows do not display their position.
        open {
            val viewCarrier = InvitedFriendsItemViewCarrier()
            object : ItemController<InvitedFriendsItemViewCarrier>() {
                override fun initItemViewCarrier() = viewCarrier
                override fun onIndexChanged(index: Int) {}
            }
        }
    }

}
