/*
 * Draws one step of a friend's progress strip as a connecting line plus a circular icon.
 * setIsFirst decides the step's width and whether its line shows. onUpdateState colours the line
 * and icon by whether the step is completed.
 */
package com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list.progress

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.InvitedFriend
import ic.android.storage.res.getResColorArgb
import ic.android.ui.view.image.ext.setTintColor
import ic.android.ui.viewcarrier.GenerativeViewCarrier

class InvitedFriendProgressItemViewCarrier : GenerativeViewCarrier.UnitTransition<InvitedFriend.ProgressItem>() {

    override fun initSubject() = inflateView(R.layout.invited_friend_progress_item)

    private val lineView get() = subject.findViewById<View>(R.id.lineView)
    private val iconView get() = subject.findViewById<ImageView>(R.id.iconView)

    // The first item takes only its own width and has no connecting line before it
    fun setIsFirst(isFirst: Boolean) {
        if (isFirst) {
            (subject.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                weight = 0f
                // Assigning the edited params back to the view makes the new width and weight take
                // effect.
                subject.layoutParams = this
            }
            lineView.visibility = View.GONE
        } else {
            (subject.layoutParams as LinearLayout.LayoutParams).apply {
                // Zero width with weight 1 lets every non-first step share the leftover row width
                // equally, so each line stretches to fill its share.
                width = 0
                weight = 1f
                subject.layoutParams = this
            }
            lineView.visibility = View.VISIBLE
        }
    }

    override fun onUpdateState(subject: View, state: InvitedFriend.ProgressItem, transition: Unit?) {
        if (state.isCompleted) {
            lineView.setBackgroundColor(0xff1339c9L.toInt())
            // Alpha is set again because a recycled view may still have the faint 0.08 alpha from
            // an incomplete step.
            lineView.alpha = 1f
            iconView.setBackgroundResource(R.drawable.circle_183ccc)
            iconView.setTintColor(getResColorArgb(R.color.white))
        } else {
            lineView.setBackgroundColor(getResColorArgb(R.color.black))
            // Black at 0.08 alpha gives a faint line for steps not yet completed.
            lineView.alpha = 0.08f
            iconView.setBackgroundResource(R.drawable.circle_white_outline_1dp_dfe0e6)
            iconView.setTintColor(0xffdfe0e6L.toInt())
        }
    }

}
