/*
 * Builds and styles one step of a horizontal progress row, made of a connecting line and a
 * circular icon. The list calls setIsFirst with the item's position to size the step and show or
 * hide its line. onUpdateState restyles the same line and icon whenever a new completion flag
 * arrives, and both methods work on the one inflated subject view.
 */
package com.lanvovel.mellevo.ui.invite.invited.loaded.list.progress

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.InvitedFriend
import ic.android.application.BaseApplication
import ic.android.ui.view.image.ext.setTintColor
import ic.android.ui.viewcarrier.GenerativeViewCarrier

class InvitedFriendProgressItemViewCarrier : GenerativeViewCarrier.UnitTransition<InvitedFriend.ProgressItem>() {

    override fun initSubject(): View = inflateView(R.layout.invited_friend_progress_item)

    fun setIsFirst(isFirst: Boolean) {
        when (isFirst) {
            // The first step only wraps its icon and takes no weight, while every later step gets
            // width 0 and weight 1, so the leftover width is split evenly: with four steps, the
            // first wraps and each of the other three gets a third of the rest. The cast requires
            // the subject to already have LinearLayout layout params.
            true -> subject.layoutParams = (subject.layoutParams as LinearLayout.LayoutParams).apply { width = ViewGroup.LayoutParams.WRAP_CONTENT; weight = 0f }
            false -> subject.layoutParams = (subject.layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 1f }
        }
        when (isFirst) {
            // GONE removes the line and its space, so nothing precedes the first icon.
            true -> subject.findViewById<View>(R.id.lineView).visibility = View.GONE
            false -> subject.findViewById<View>(R.id.lineView).visibility = View.VISIBLE
        }
    }

    override fun onUpdateState(subject: View, state: InvitedFriend.ProgressItem, transition: Unit?) {
        when (state.isCompleted) {
            true -> {
                // The literal is too large for Int, so it is a Long; toInt keeps its ARGB bits as
                // the signed Int color that Android expects.
                subject.findViewById<View>(R.id.lineView).setBackgroundColor(0xFF1339C9.toInt())
                subject.findViewById<View>(R.id.lineView).alpha = 1f
                subject.findViewById<ImageView>(R.id.iconView).setBackgroundResource(R.drawable.circle_183ccc)
                subject.findViewById<ImageView>(R.id.iconView).setTintColor(BaseApplication.instance.resources.getColor(R.color.white))
            }
            false -> {
                subject.findViewById<View>(R.id.lineView).setBackgroundColor(BaseApplication.instance.resources.getColor(R.color.black))
                // Incomplete steps draw the line in black at 8% opacity.
                subject.findViewById<View>(R.id.lineView).alpha = 0.08f
                subject.findViewById<ImageView>(R.id.iconView).setBackgroundResource(R.drawable.circle_white_outline_1dp_dfe0e6)
                subject.findViewById<ImageView>(R.id.iconView).setTintColor(0xFFDFE0E6.toInt())
            }
        }
    }
}
