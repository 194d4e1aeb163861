/*
 * Shows a full-screen update prompt with no title bar, built from the dialog_update layout. One
 * button closes the prompt, and the other opens an app store page picked by the device's platform
 * services type. showDialog builds a new dialog through initDialog, shows it, and slides its image
 * and card views into place with animateOpen. initDialog stores the dialog and both animated views
 * in fields, which is how dismissDialog and the animation reach them. showDialog must therefore
 * run before dismissDialog, because dismissDialog force-unwraps the dialog.
 */
package com.lanvovel.mellevo.bean.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.core.Bean

import ic.android.app.thisApp
import ic.android.ms.AndroidPlatformServicesType
import ic.android.ms.androidPlatformServicesType
import ic.android.util.intent.goToGooglePlayStore

open class ProviderBeanDialogUpdate : Bean() {

    /**
     * Holds the most recent dialog. It is replaced on every showDialog call, and dismissDialog
     * reads it.
     */
    private var dialog: Dialog? = null
    /**
     * Set by initDialog from the layout. showDialog force-unwraps this field and item, so the
     * layout must contain image and card_item views of these types.
     */
    private var imageRoot: RelativeLayout? = null
    private var item: CardView? = null


    /**
     * Any earlier dialog is dismissed before the new one takes its place in the field, so this
     * bean keeps at most one update prompt on screen. A null text keeps whatever text the layout
     * already has.
     */
    private fun initDialog(text: String?): Dialog {

        if (dialog != null) {
            dismissDialog()
        }

        // custom dialog
        val dialog = Dialog(baseActivity)
        this.dialog = dialog
        // requestFeature has to run before setContentView, or the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        dialog.setContentView(R.layout.dialog_update)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<View>(R.id.right_btn_text)!!
            .setOnClickListener { dismissDialog() }

        dialog.findViewById<View>(R.id.left_btn_text)!!.setOnClickListener {
            // Picks the store by platform services type. The Google branch opens the store listing
            // for this app's own package name.
            when (androidPlatformServicesType) {
                AndroidPlatformServicesType.Google -> {
                    val packageName = thisApp.getPackageName()
                    goToGooglePlayStore(
                        baseActivity,
                        packageName
                    )
                }
                AndroidPlatformServicesType.Huawei -> baseActivity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://appgallery.huawei.com/app/YOUR_APP_ID")
                    )
                )
            }
        }
        if (text != null)
            dialog.findViewById<TextView>(R.id.text)!!
                .text = text
        imageRoot = dialog.findViewById<View>(R.id.image) as RelativeLayout?
        item = dialog.findViewById<View>(R.id.card_item) as CardView?

        return dialog
    }

    fun showDialog(text: String?) {
        dialog = initDialog(text)
        // The dialog is built and stored in every case, but it is only shown and animated while
        // the activity is not finishing.
        if (!baseActivity.isFinishing) {
            dialog!!.show()
            animateOpen(imageRoot!!, item!!)
        }
    }

    fun dismissDialog() {
        if (!baseActivity.isFinishing) {
            dialog!!.dismiss()
        }
    }
    /**
     * Reads each view's current y, then moves the image 60 px down and the text 60 px up. It then
     * animates translationY back to the y values it read, both together over 400 ms. For a view
     * whose top and translation are both 0, the image starts at translation 60, the card starts at
     * -60, and both slide to 0.
     */
    private fun animateOpen(image: View, text: View) {
        val imageY = image.y
        val textY = text.y
        image.y = imageY + 60f
        text.y = textY - 60f
        val animFadeIn1: ObjectAnimator =
            ObjectAnimator.ofFloat(image, "translationY", imageY)
        val animFadeIn2: ObjectAnimator =
            ObjectAnimator.ofFloat(text, "translationY", textY)
        val mAnimatorSet = AnimatorSet()
        mAnimatorSet.setDuration(400)
        mAnimatorSet.play(animFadeIn2).with(animFadeIn1)
        mAnimatorSet.start()
    }

}
