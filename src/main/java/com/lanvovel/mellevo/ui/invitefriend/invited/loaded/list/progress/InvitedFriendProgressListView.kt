/*
 * Horizontal recycling strip of progress steps, each drawn by an
 * InvitedFriendProgressItemViewCarrier. When an item's index changes, the controller tells the
 * carrier whether it is now first, so only the first step drops its connecting line and stretched
 * width.
 */
package com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list.progress

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.invite.InvitedFriend
import ic.android.ui.view.rll.RecyclerLinearLayout

class InvitedFriendProgressListView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): RecyclerLinearLayout<InvitedFriend.ProgressItem>(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        open {
            object : ItemController<InvitedFriendProgressItemViewCarrier>() {
                override fun initItemViewCarrier() = InvitedFriendProgressItemViewCarrier()

                override fun onIndexChanged(index: Int) {
                    // Runs whenever an item's index changes, so a carrier moved away from index 0
                    // gets its weight and line back.
                    viewCarrier.setIsFirst(index == 0)
                }
            }
        }
    }
}
