/*
 * Shows an invited friend's progress items as a horizontal row, each drawn by an
 * InvitedFriendProgressItemViewCarrier. Whenever an item's index changes, its controller tells the
 * carrier whether it now sits at index 0. As a result, only the leading step is unweighted and has
 * no connecting line.
 */
package com.lanvovel.mellevo.ui.invite.invited.loaded.list.progress

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.invite.InvitedFriend
import ic.android.ui.view.deprecated.rll.RecyclerLinearLayout

class InvitedFriendProgressListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerLinearLayout<InvitedFriend.ProgressItem>(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL

        open {
            val itemViewCarrier = InvitedFriendProgressItemViewCarrier()
            object : ItemController<InvitedFriendProgressItemViewCarrier>() {
                override fun initItemViewCarrier() = itemViewCarrier
                override fun onIndexChanged(index: Int) {
                    this.viewCarrier.setIsFirst(index == 0)
                }
            }
        }
    }
}
