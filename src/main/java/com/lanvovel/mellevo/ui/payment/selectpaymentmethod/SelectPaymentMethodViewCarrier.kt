/*
 * Shows a payment method picker for the amount held in the state, with a title that collapses into
 * its bar as the list scrolls. Each state update cancels the tracked request, shows a waiting
 * placeholder and asks paymentApi for methods, then either fills the list or shows an error
 * placeholder. initSubject stores the binding that onOpen, onUpdateState and onClose read through
 * getBinding, which throws while it is null. onClose cancels the request, closes the list and
 * drops the binding. Picking an item marks it selected and hands it straight to onSubmit.
 */
package com.lanvovel.mellevo.ui.payment.selectpaymentmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.databinding.SelectPaymentMethodBinding
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketPaymentOptionsCloseEvent
import com.lanvovel.mellevo.io.payment.paymentApi
import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.model.payment.PaymentOrigin
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.system.screenDensityFactor
import ic.android.ui.view.ext.setScale
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.primitives.double_.toString
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.util.analytics.trackEvent
import ua.mellevo.common.log.logDebug

class SelectPaymentMethodViewCarrier(
	private val paymentOrigin: PaymentOrigin?,
	private val toEnableBonusPayment: () -> Boolean,
	private val onNetAuthorized: () -> Unit,
	private val onSubmit: (PaymentMethod) -> Unit,
	private val args: SelectPaymentArgs?,
) : GenerativeViewCarrier.UnitTransition<SelectPaymentMethodState>() {

	/**
	 * Handle to the pending method request; the first callback given to getPaymentMethods clears
	 * it, as does cancelAllJobs.
	 */
	private var getPaymentMethodsJob: Cancelable? = null
	private var mutableBinding: SelectPaymentMethodBinding? = null
	private fun getBinding() = requireNotNull(mutableBinding)

	private var paymentMethods: List<PaymentMethod>? = null
	/**
	 * Read by the list's isSelected check; reset on every update and on close, so a reloaded list
	 * starts with nothing highlighted.
	 */
	private var selectedPaymentMethod: PaymentMethod? = null

	override fun initSubject(): View = SelectPaymentMethodBinding.inflate(
		LayoutInflater.from(activity),
		environment.parentView,
		false,
	).also { mutableBinding = it }.root

	override fun onOpen(subject: View) {
		val binding = getBinding()

		if (paymentOrigin == PaymentOrigin.Blago) {
			trackEvent("blago_card_selection")
		}

		binding.backButton.apply {
			setOnClickListener {
				logAnalyticsMarketPaymentOptionsCloseEvent()
				activity.onBackPressed()
			}
		}

		// The title shrinks and moves into the bar as the list is scrolled down by up to 42 dp
		binding.scrollView.apply {
			// y is the new scroll offset in pixels. With density 2 and y = 42, that is 21 dp, so
			// factor = (21 - 42) / -42 = 0.5 and expansion = 0.5. From 42 dp on, expansion is 0
			// and the title is fully collapsed.
			setOnScrollChangeListener { _, _, y: Int, _, _ ->
				val expansion = run {
					val factor = ((y / screenDensityFactor) - 42f) / (0f - 42f)
					when {
						factor < 0f -> 0f
						factor > 1f -> 1f
						else -> factor
					}
				}
				val progress = 1f - expansion

				// The scale runs from 1.5 when fully expanded to 1 when collapsed; at expansion
				// 0.5 it is 1.25.
				binding.titleTextView.setScale((1.5f - 1f) * expansion + 1f)
				// start is the collapsed position, centred in the bar and 16 dp down; end is the
				// expanded one, 20 dp from the left and 52 dp down. Both widths come from the last
				// measure pass, so they read 0 before the first layout.
				val start: Float32Vector2 = ConstantFloat32Vector2(
					((binding.titleBar.measuredWidth - binding.titleTextView.measuredWidth) / 2).toFloat(),
					(16 * screenDensityFactor).toInt().toFloat(),
				)
				val end: Float32Vector2 = ConstantFloat32Vector2(
					(20 * screenDensityFactor).toInt().toFloat(),
					(52 * screenDensityFactor).toInt().toFloat(),
				)
				binding.titleTextView.translationX = ((end.x - start.x) * expansion + start.x).toInt().toFloat()
				binding.titleTextView.translationY = (expansion * (end.y - start.y) + start.y).toInt().toFloat()

				// The bar height goes from 90 dp expanded to 48 dp collapsed. At progress 0.5 and
				// density 2 that is 69 dp, or 138 px.
				binding.titleBar.setLayoutHeight(
					(((48 - 90f) * progress + 90f) * screenDensityFactor).toInt()
				)
				// The elevation stays 0 until progress passes 0.5, then rises linearly to 8 dp at
				// full collapse. At progress 0.75 it is 4 dp.
				binding.titleBar.setElevation(
					((0f + (8f - 0f) * run {
						val factor = when (1f) {
							0.5f -> 0f
							else -> (progress - 0.5f) / (1f - 0.5f)
						}
						if (factor < 0f) 0f else if (factor > 1f) 1f else factor
					}) * screenDensityFactor).toInt().toFloat()
				)
			}
			// This runs the same mapping once for the current scroll offset, since the listener
			// only fires on later scroll changes.
			scrollY.toFloat().run { this / screenDensityFactor }.let { y: Float ->
				val expansion = run {
					val factor = (y - 42f) / (0f - 42f)
					when {
						factor < 0f -> 0f
						factor > 1f -> 1f
						else -> factor
					}
				}
				val progress = 1f - expansion

				binding.titleTextView.setScale((1.5f - 1f) * expansion + 1f)
				val start: Float32Vector2 = ConstantFloat32Vector2(
					((binding.titleBar.measuredWidth - binding.titleTextView.measuredWidth) / 2).toFloat(),
					(16 * screenDensityFactor).toInt().toFloat(),
				)
				val end: Float32Vector2 = ConstantFloat32Vector2(
					(20 * screenDensityFactor).toInt().toFloat(),
					(52 * screenDensityFactor).toInt().toFloat(),
				)
				binding.titleTextView.translationX = ((end.x - start.x) * expansion + start.x).toInt().toFloat()
				binding.titleTextView.translationY = (expansion * (end.y - start.y) + start.y).toInt().toFloat()

				binding.titleBar.setLayoutHeight(
					(((48 - 90f) * progress + 90f) * screenDensityFactor).toInt()
				)
				binding.titleBar.setElevation(
					((0f + (8f - 0f) * run {
						val factor = when (1f) {
							0.5f -> 0f
							else -> (progress - 0.5f) / (1f - 0.5f)
						}
						if (factor < 0f) 0f else if (factor > 1f) 1f else factor
					}) * screenDensityFactor).toInt().toFloat()
				)
			}
		}

		binding.paymentMethodsListView.apply {

			isSelected = { item ->
				item == selectedPaymentMethod
			}

			// There is no confirm step: a tap both records the selection and submits it.
			notifySelected = { item: PaymentMethod ->
				selectedPaymentMethod = item
				onSubmit(item)
			}
		}
	}

	private fun cancelAllJobs() {
		getPaymentMethodsJob?.apply {
			cancel()
			getPaymentMethodsJob = null
		}
	}

	override fun onUpdateState(subject: View, state: SelectPaymentMethodState, transition: Unit?) {
		val binding = getBinding()
		// Cancelling first leaves at most one request tracked, because the handle below replaces
		// the old one.
		cancelAllJobs()

		binding.paymentMethodsListView.close()

		paymentMethods = null

		selectedPaymentMethod = null

		binding.placeholderCarrierView.setViewCarrier(WaitingViewCarrier())
		// The lambdas, in order, clear the handle, show a network-failure error, pass
		// onNetAuthorized through, show a server error with its message, and finally fill the list
		// with the loaded methods.
		getPaymentMethodsJob = paymentApi.getPaymentMethods(
			toEnableBonusPayment(),
			state.amountUah,
			args,
			{
				getPaymentMethodsJob = null
			},
			{
				binding.placeholderCarrierView.setViewCarrier(
					ErrorViewCarrier(),
					ErrorState.NetworkFailure,
				)
			},
			onNetAuthorized,
			{ message: String ->
				binding.placeholderCarrierView.setViewCarrier(
					ErrorViewCarrier(),
					ErrorState.ServerError(message)
				)
			},
			{ methods ->
				try {
					binding.logDebug { "Payment methods: $methods" }
					paymentMethods = methods.copyToKotlinMutableList()
					binding.placeholderCarrierView.close()
					binding.paymentMethodsListView.setItems(methods)
				} catch (e: Exception) {
					// A failure while filling the list is recorded in Crashlytics instead of being
					// thrown. The placeholder may already be closed by then.
					Firebase.crashlytics.recordException(e)
				}
			},
		)

		// The amount is shown with two decimals and is set at once, without waiting for the
		// request.
		binding.amountTextView.text = binding.amountTextView.resources.getString(
			R.string.toPay,
			state.amountUah.toString("0.00"),
		)
	}

	override fun onClose() {
		cancelAllJobs()
		getBinding().paymentMethodsListView.close()
		paymentMethods = null
		selectedPaymentMethod = null
		// The binding is dropped last because the steps above still use it; getBinding throws
		// until initSubject runs again.
		mutableBinding = null
	}
}

// Int.MIN_VALUE stands for wrap content, Int.MAX_VALUE for filling the parent
private fun View.setLayoutHeight(height: Int) {
	val params = this.layoutParams ?: return
	// In a vertical LinearLayout, filling the parent is expressed as height 0 with weight 1, so
	// the view takes the leftover space. The parent is cast to LinearLayout whenever the params
	// are LinearLayout.LayoutParams.
	if (params is LinearLayout.LayoutParams && (parent as LinearLayout).orientation == LinearLayout.VERTICAL) {
		val newHeight: Int
		val weight: Float
		when (height) {
			Int.MIN_VALUE -> {
				newHeight = ViewGroup.LayoutParams.WRAP_CONTENT
				weight = 0f
			}
			Int.MAX_VALUE -> {
				newHeight = 0
				weight = 1f
			}
			else -> {
				newHeight = height
				weight = 0f
			}
		}
		// Reassigning layoutParams requests a new layout. Skipping unchanged values avoids that on
		// scroll events that leave the height as it is.
		if (newHeight == params.height && weight == params.weight) return
		params.height = newHeight
		params.weight = weight
		this.layoutParams = params
	} else {
		// For any other parent, filling is plain MATCH_PARENT, and the weight is untouched.
		val newHeight = when (height) {
			Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
			Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
			else -> height
		}
		if (newHeight != params.height) {
			params.height = newHeight
			this.layoutParams = params
		}
	}
}
