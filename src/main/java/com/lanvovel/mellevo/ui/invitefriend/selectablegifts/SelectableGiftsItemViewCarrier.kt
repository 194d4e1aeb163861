package com.lanvovel.mellevo.ui.invitefriend.selectablegifts

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.invite.Gift

import ic.android.storage.res.getResColorArgb
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.gui.dim.dp.screenDensityFactor

/**
 * One gift: its picture and name on a white card, outlined and raised while selected. Tapping it
 * selects it.
 */
abstract class SelectableGiftsItemViewCarrier : GenerativeViewCarrier.UnitTransition<Gift>() {

    /** One gift takes 130 dp, two share the row, more take about half of it each. */
    protected abstract val giftsCount: Int

    protected abstract fun isGiftSelected(giftId: Long): Boolean

    protected abstract fun selectGift(giftId: Long)

    override fun initSubject(): View = inflateView(R.layout.invite_selectable_gifts_item).apply {
        val screenWidthPx = activity.resources.displayMetrics.widthPixels
        layoutParams = layoutParams.apply {
            width = when (giftsCount) {
                1 -> (130 * screenDensityFactor).toInt()
                2 -> (screenWidthPx - (55 * screenDensityFactor).toInt()) / 2
                else -> (screenWidthPx - (115 * screenDensityFactor).toInt()) / 2
            }
        }
        // The state is read at the tap, so a reused view selects the gift it shows then.
        setOnClickListener { selectGift(state.id) }
    }

    override fun onUpdateState(subject: View, state: Gift, transition: Unit?) {
        val clickableView = subject.findViewById<View>(R.id.selectableGiftClickableView)
        val isSelected = isGiftSelected(state.id)
        val cornerRadiusPx = (10 * screenDensityFactor).toInt()
        clickableView.setBackgroundRoundCorners(
            color = getResColorArgb(R.color.white),
            topLeftCornerRadiusPx = cornerRadiusPx,
            topRightCornerRadiusPx = cornerRadiusPx,
            bottomLeftCornerRadiusPx = cornerRadiusPx,
            bottomRightCornerRadiusPx = cornerRadiusPx,
            strokeWidthPx = if (isSelected) screenDensityFactor.toInt() else 0,
            strokeColorArgb = if (isSelected) 0xFF1339C9.toInt() else 0,
        )
        clickableView.elevation = ((if (isSelected) 16 else 4) * screenDensityFactor).toInt().toFloat()
        subject.findViewById<ImageView>(R.id.selectableGiftImageView)
            .setImageFromUrl(state.imageUrl, ResizeMode.MaxDimension(256))
        subject.findViewById<TextView>(R.id.selectableGiftNameTextView).text = state.name
    }

}
