/*
 * Shows a spinning, transparent loading dialog over the current activity and dismisses it on
 * request. showDialog always builds a fresh dialog, and initDialog first dismisses any held one,
 * so only one is referenced at a time. shownCount is raised by each show and lowered by each
 * dismiss, giving debug logs a running count of open loading dialogs. Exceptions from showing and
 * dismissing are recorded to Crashlytics instead of being thrown.
 */
package com.lanvovel.mellevo.bean.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.core.Bean
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.atomic.AtomicInteger

import ua.mellevo.common.log.logDebug

open class ProviderBeanDialogLoading : Bean() {

	// Properties

	private var dialog: Dialog? = null

	/**
	 * Shown minus dismissed across every dialog this bean has built; it is only logged.
	 */
	private val shownCount = AtomicInteger()


	// Private methods
	private fun initDialog(): Dialog {
		logDebug { "initial with dialog $dialog" }
		// The held dialog is dismissed first so repeated showDialog calls do not stack dialogs.
		if (dialog != null) dismissDialog(this)

		val dialog1 = Dialog(activity).apply {
			window?.requestFeature(Window.FEATURE_NO_TITLE)
			setCanceledOnTouchOutside(false)
			window?.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
			)
			setContentView(R.layout.dialog_loarding)
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			// The rotation starts before the dialog is shown; the !! throws if the layout has no
			// such image.
			this.findViewById<ImageView>(R.id.load_image)!!.startAnimation(animation())
			setOnShowListener {
				logDebug {
					"dialog $it on show. count ${shownCount.incrementAndGet()}"
				}
			}
			setOnDismissListener {
				logDebug {
					"dialog $it on dismiss. count ${shownCount.decrementAndGet()}"
				}
			}
			setOnCancelListener {
				logDebug {
					"dialog $it on cancel"
				}
			}
		}
		dialog = dialog1
		return dialog1
	}

	fun showDialog(from: Any) {
		logDebug { "from: $from" }
		try {
			dialog = initDialog()
			// Showing is skipped on a destroyed activity, but the dialog stays referenced, so
			// isShowing reports false while dismissDialog still clears it.
			if (!activity.isDestroyed) dialog?.show()
		} catch (ex: Exception) {
			FirebaseCrashlytics.getInstance()
				.recordException(ex)
		}
	}

	fun dismissDialog(from: Any) {
		logDebug { "from: $from" }
		try {

			dialog?.let {
				dialog?.dismiss()
				// Clearing makes isShowing false and lets the next initDialog skip its dismissal
				// step.
				dialog = null
			}


		} catch (ex: Exception) { FirebaseCrashlytics.getInstance().recordException(ex) }
	}

	val isShowing: Boolean
		get() = dialog != null && dialog!!.isShowing


	private fun animation(): RotateAnimation {
		val objectAnimator = RotateAnimation(
			0f , 360f,
			Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f)

		// The pivot is the view's centre, and each full turn takes 2000 ms at a constant speed,
		// restarting without end.
		objectAnimator.duration = 2000
		objectAnimator.interpolator = LinearInterpolator()
		objectAnimator.repeatCount = Animation.INFINITE
		objectAnimator.repeatMode = Animation.RESTART

		return objectAnimator
	}

}
