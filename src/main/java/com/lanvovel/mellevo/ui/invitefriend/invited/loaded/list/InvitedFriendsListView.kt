/*
 * Vertical recycling list of invited friends, where the controller registered through open creates
 * one InvitedFriendsItemViewCarrier for each row.
 */
package com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.invite.InvitedFriend
import ic.android.ui.view.rll.RecyclerLinearLayout

class InvitedFriendsListView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): RecyclerLinearLayout<InvitedFriend>(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        open {
            object : ItemController<InvitedFriendsItemViewCarrier>() {
                override fun initItemViewCarrier() = InvitedFriendsItemViewCarrier()

                /**
                 * Left empty because a friend row looks the same at any position, unlike the
                 * progress strip, which treats its first item differently.
                 */
                override fun onIndexChanged(index: Int) {}
            }
        }
    }
}
