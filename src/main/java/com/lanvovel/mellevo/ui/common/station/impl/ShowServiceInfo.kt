/*
 * Shows a full-screen, untitled dialog that describes a service. It inflates the service_info
 * layout, fills the title and details text, loads the logo into the image view, and sets the right
 * button text to dismiss the dialog. After show(), animateOpen moves the image block and the card
 * in opposite directions over 400 ms.
 */
package com.lanvovel.mellevo.ui.common.station.impl

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.PicassoSsl

fun Activity.showServiceInfo(
    title: String,
    description: String,
    logoUrl: String
) {
    val dialog = Dialog(this)
    // requestFeature has to run before setContentView, because Android rejects window features
    // requested after content has been added.
    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    dialog.setContentView(R.layout.service_info)

    // A transparent window background leaves only the layout's own shapes visible.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    (dialog.findViewById<View>(R.id.title) as TextView).apply {
        text = title
    }

    (dialog.findViewById<View>(R.id.details) as TextView).apply {
        text = description
    }

    val imageService = dialog.findViewById<View>(R.id.image_service) as ImageView

    val imageCard = dialog.findViewById<View>(R.id.image) as RelativeLayout

    val item = dialog.findViewById<View>(R.id.card_item) as CardView

    PicassoSsl.getInstance(this).load(logoUrl).into(imageService)

    (dialog.findViewById<View>(R.id.right_btn_text) as TextView).setOnClickListener { dialog.dismiss() }

    dialog.show()

    // This runs after show(), so the dialog's views are already attached when their positions are
    // read.
    animateOpen(imageCard, item)
}

// Shifts the image down and the card up, then animates both back together.
private fun animateOpen(imageRoot: View, item: View) {
    // These y values are captured before the 50-pixel offsets are applied, and they become the end
    // values of the translationY animators.
    val imageY = imageRoot.y
    val itemY = item.y

    imageRoot.y += 50f
    item.y -= 50f

    val imageAnimator = ObjectAnimator.ofFloat(imageRoot, "translationY", imageY)
    val itemAnimator = ObjectAnimator.ofFloat(item, "translationY", itemY)

    AnimatorSet().apply {
        duration = 400L
        play(itemAnimator).with(imageAnimator)
        start()
    }
}
