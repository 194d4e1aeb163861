/*
 * Shows a full-screen, non-cancelable fueling dialog for one Fuel and keeps it updated while
 * fueling runs. showDialog stores the fuel and calls init only when no dialog is held; init then
 * builds the views, fills the name, logo, volume and amount, shows the dialog, starts the warning
 * pulse and loads the level card barcode. updateData rewrites progress, volumes and amount from
 * each ProgressFuels snapshot. dismissDialog ends screen tracking and clears the held dialog so a
 * later showDialog can build a new one, and because every view field is set only in init,
 * updateData needs showDialog to have run first.
 */
package com.lanvovel.mellevo.bean.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.api.models.ProgressFuels
import com.lanvovel.mellevo.bean.PicassoSsl
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek_
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.utils.ScreenName
import com.lanvovel.mellevo.views.ProgressIndicator
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.squareup.picasso.Callback

import ic.android.storage.res.getResString
import ic.util.analytics.trackScreenEnd
import ic.util.analytics.trackScreenStart

import ua.mellevo.common.log.logError

open class ProviderBeanDialogFueling : Bean() {

	// Properties

	private var fuel: Fuel? = null

	/**
	 * Non-null while a fueling dialog is held; showDialog uses it as the guard against building a
	 * second one.
	 */
	private var dialog: Dialog? = null

	fun getDialog(): Dialog? { return dialog }

	fun setDialog(dialog: Dialog?) { this.dialog = dialog }

	private var priceAll: TextView? = null
	private var nameFuel: TextView? = null
	private var startL: TextView? = null
	private var endL: TextView? = null
	private var progressIndicator: ProgressIndicator? = null

	private var imageGas: ImageView? = null

	fun init(): Dialog {
		// Screen tracking starts here and ends in dismissDialog, so each init is expected to be
		// paired with one dismissDialog.
		trackScreenStart(ScreenName.BUY_FUEL.screenName)
		this.dialog = Dialog(baseActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen).apply {
			window?.requestFeature(Window.FEATURE_NO_TITLE)
			setCanceledOnTouchOutside(false)
			window?.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
			)
			window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			setContentView(R.layout.dialog_fueling)
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setCancelable(false)
			setCanceledOnTouchOutside(false)
		}

		// These casts throw if the layout lacks an id or the view type differs, and they run
		// before show, so such a failure leaves the dialog unshown.
		priceAll = dialog!!.findViewById<View>(R.id.price_all) as TextView
		nameFuel = dialog!!.findViewById<View>(R.id.name_fuel) as TextView
		startL = dialog!!.findViewById<View>(R.id.start_l) as TextView
		endL = dialog!!.findViewById<View>(R.id.end_l) as TextView


		imageGas = dialog!!.findViewById<View>(R.id.image_fuel) as ImageView

		progressIndicator = dialog!!.findViewById<View>(R.id.progress) as ProgressIndicator

		// The first texts come from the Fuel only when it and its service are present, otherwise
		// the layout defaults stay until updateData; volume and amount are written raw here,
		// without the two-decimal format and unit that updateData adds.
		if (fuel != null) {
			if (fuel!!.service != null) {
				nameFuel!!.text = fuel!!.service.name
				downloadImage(imageGas!!)
				try {
					endL!!.text = "${fuel!!.volume}"
					priceAll!!.text = "${fuel!!.amount}"
				} catch (ex: Exception) {
					Firebase.crashlytics.recordException(ex)
				}
			}

		}

		dialog?.show()

		val imageVarning = dialog!!.findViewById<View>(R.id.img_varning) as ImageView

		animations(imageVarning, dialog!!.context)
		// Runs after show so the barcode view is in place and the asynchronous card callback can
		// find the live dialog.
		initLevelCardBlock()
		return dialog as Dialog
	}

	fun updateData(fuels: ProgressFuels?) {
		fuels?.let { fuels ->
			progressIndicator!!.invalidate(fuels.data.percent.toDouble().toInt())
			// fuel!! throws if showDialog was given a null fuel.
			if (fuel!!.isFuelStatus) {
				// Two decimals and a unit string are appended, so a giveVolume of 12.5 becomes
				// 12.50 followed by the litre string; the decimal separator follows the default
				// locale.
				startL!!.text = String.format("%.2f", fuels.data.giveVolume) + " ${baseActivity.getString(R.string.l)}"
				endL!!.text = String.format("%.2f", fuels.data.volume) + " ${baseActivity.getString(R.string.l)}"
				priceAll!!.text = String.format("%.2f", fuels.data.amount) + " ${baseActivity.getString(R.string.grn)}"
			} else {
				startL!!.text = String.format("%.2f", fuels.data.giveVolume) + " ${baseActivity.getString(R.string.l)}"
				endL!!.text = String.format("%.2f", fuels.data.volume) + " ${baseActivity.getString(R.string.l)}"
				priceAll!!.text = String.format("%.2f", fuels.data.amount) + " ${baseActivity.getString(R.string.grn)}"
			}
		}

	}

	// Loads the fuel logo once; a failed load is recorded and the layout default stays
	private fun downloadImage(icon: ImageView) {
		PicassoSsl.getInstance(baseActivity)
			.load(fuel!!.service.logo)
			.into(icon, object : Callback {
				override fun onSuccess() {

				}

				override fun onError(e: Exception) {
					Firebase.crashlytics.recordException(e)
				}
			})
	}

	// Pulses the view endlessly by alternating scale-up and scale-down animations
	fun animations(view: ImageView, context: Context) {
		val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_up)
		animation.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(a: Animation) {}
			override fun onAnimationRepeat(a: Animation) {}
			override fun onAnimationEnd(a: Animation) {
				val end: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_down)
				end.setAnimationListener(object : Animation.AnimationListener {
					override fun onAnimationStart(a: Animation) {}
					override fun onAnimationRepeat(a: Animation) {}
					override fun onAnimationEnd(a: Animation) {
						// Restarting from the scale-down end builds a new pair of animations each
						// cycle, so the pulse continues for as long as the view lives.
						animations(view, context)
					}
				})

				view.startAnimation(end)

			}
		})

		view.startAnimation(animation)
	}



	// Public methods

	fun showDialog(fuel: Fuel?) {
		// Only one dialog at a time: a call while one is held is ignored, including the fuel it
		// passes.
		if (dialog != null) {
			return
		}
		this.fuel = fuel
		dialog = init()
	}

	fun dismissDialog(): Result<Unit> {
		return runCatching {

			trackScreenEnd(ScreenName.BUY_FUEL.screenName)
			dialog?.dismiss()
			// Clearing lets the next showDialog pass its guard; if dismiss throws, this line is
			// skipped, the dialog stays set and the failure is returned in the Result.
			dialog = null

		}.onFailure {
			logError(it) { "Failure to dismiss dialog" }
		}
	}

	private fun initLevelCardBlock() {
		val registerPlastek = ProviderBeanRegisterPlastek_.getInstance_(activity)
		val preferences = PreferencesBean_.getInstance_(activity)

		// The cached card number is drawn at once so a barcode appears before the network answer
		// arrives.
		if (preferences.cardLevel!= null) {
			registerPlastek.initPDF417(preferences.cardLevel, dialog!!.findViewById(R.id.levelCardBarcodeImageView))
		}

		// The callback does nothing once dismissDialog has cleared the dialog; a null number falls
		// back to an empty string for both saving and encoding.
		registerPlastek.getCardLevel { answer ->
			dialog?.let {
				preferences.saveCardLevel(answer.number ?: "")
				registerPlastek.initPDF417(answer.number ?: "", it.findViewById(R.id.levelCardBarcodeImageView))
				val levelCardAmountTextView: TextView = it.findViewById(R.id.levelCardAmountTextView)
				// Shows the balance, a space, then the currency string.
				levelCardAmountTextView.text = "${answer.balance} ".plus((getResString(R.string.uah)))
			}
		}
	}

}
