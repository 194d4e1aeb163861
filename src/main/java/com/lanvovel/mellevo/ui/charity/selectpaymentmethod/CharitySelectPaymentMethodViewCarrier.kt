/*
 * Drives the charity payment-method screen. It inflates the layout, wires the back button and a
 * title-bar shadow that follows scrolling, and on each state update requests the payment methods
 * available for the donation amount. Fetched methods fill PaymentMethodsContainer, and its
 * selection callback re-runs updateIsSubmitButtonEnabled to enable or disable the submit button.
 * Submitting hands off to the subclass through goToEnterPin or goToPaymentProcessing, depending on
 * the chosen method. Each update and onClose cancel the job held in getPaymentMethodsJob before
 * anything else.
 */
package com.lanvovel.mellevo.ui.charity.selectpaymentmethod

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.io.payment.paymentApi
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.PaymentMethod

import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.setForegroundFromDrawable
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.units.screenDensity
import ic.base.primitives.int32.asBigDecimal
import ic.interfaces.cancelable.Cancelable
import ic.util.log.LogLevel
import ic.util.log.Logger

abstract class CharitySelectPaymentMethodViewCarrier :
         GenerativeViewCarrier.UnitTransition<CharitySelectPaymentMethodState>()
{

    // Subject creation

    override fun initSubject(): View =
        inflateView(R.layout.charity_select_payment_method).apply {

            findViewById<ImageView>(R.id.backButton).run {
                setOnClickListener {
                    activity.onBackPressed()
                }
            }

            findViewById<ScrollView>(R.id.scrollView).run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Title bar elevation grows from 0 to 8 dp over the first 48 dp of scroll
                    setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            this@apply.findViewById<FrameLayout>(R.id.titleBar).run {
                                // Scroll offset arrives in pixels, so it is turned into dp before
                                // the shadow is mapped. For example, scrollY 72 at density 3 gives
                                // 24 dp, k 0.5, 4 dp and an elevation of 12 px.
                                val yDp = scrollY.toFloat() / screenDensity
                                val yDpMin = 0f
                                val yDpMax = 48f
                                val zDpMin = 0f
                                val zDpMax = 8f
                                // k is the scroll fraction, clamped to 0..1, so the shadow stops
                                // growing past 48 dp.
                                var k = (yDp - yDpMin) / (yDpMax - yDpMin)
                                if (k < 0f) k = 0f
                                else if (k > 1f) k = 1f
                                val zDp = k * (zDpMax - zDpMin) + zDpMin
                                val zPx = (zDp * screenDensity).toInt()
                                elevation = zPx.toFloat()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Handle of the in-flight payment-methods request, reset to null when it completes.
     */
    private var getPaymentMethodsJob: Cancelable? = null

    /**
     * Logs the text at Debug level when enabled, then shows a long toast using the application
     * context.
     */
    private fun showToast(text: String) {
        val logger = Logger.global
        val level: LogLevel = LogLevel.Debug
        if (logger.isLogLevelEnabled(level)) {
            logger.implementLog(level, "showToast", "text: \"$text\"")
        }
        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
    }

    internal fun updateIsSubmitButtonEnabled() {
        // The selection is read once here, and the click listener below keeps that value. This is
        // why the method must run again whenever the selection changes.
        val paymentMethod: PaymentMethod? = subject
            .findViewById<PaymentMethodsContainer>(R.id.paymentMethodsContainer)
            .selectedPaymentMethod
        if (paymentMethod == null) {
            subject.findViewById<TextView>(R.id.submitTextButton).run {
                setBackgroundResource(R.drawable.round_corners_12dp_40000000)
                setForegroundFromDrawable(null)
                // Replaces any earlier submit listener, so a stale selection cannot be submitted
                // while no method is selected.
                setOnClickListener {}
                isClickable = false
                isFocusable = false
            }
        } else {
            subject.findViewById<TextView>(R.id.submitTextButton).run {
                setBackgroundResource(R.drawable.round_corners_12dp_black)
                setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
                isClickable = true
                isFocusable = true
                setOnClickListener {
                    // && binds tighter than ||, so Bonus always goes to PIN entry, while Card does
                    // so only when isPinNeeded.
                    if (paymentMethod is PaymentMethod.Bonus || paymentMethod is PaymentMethod.Card && paymentMethod.isPinNeeded) {
                        goToEnterPin(
                            project = state.charityProject,
                            amountUah = state.donationAmountUah,
                            paymentMethod = paymentMethod,
                        )
                    }
                    else {
                        goToPaymentProcessing(
                            project = state.charityProject,
                            amountUah = state.donationAmountUah,
                            paymentMethod = paymentMethod,
                            pin = null
                        )
                    }
                }
            }
        }
    }

    override fun onUpdateState(
        subject: View,
        state: CharitySelectPaymentMethodState,
        transition: Unit?
    ) {
        // Cancels the previous fetch so that a slower, older response cannot overwrite the list
        // for the new amount.
        getPaymentMethodsJob?.cancel()
        getPaymentMethodsJob = paymentApi.getPaymentMethods(
            amountUah = state.donationAmountUah.asBigDecimal,
            onComplete = {
                getPaymentMethodsJob = null
            },
            onFailure = {
                showToast(getResString(R.string.connectionFailure))
            },
            onUnauthenticated = {
                activity.finishAffinity()
                val context: Context = activity
                val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
                val bundle = Bundle()
                val intent = Intent(context, AuthActivity_::class.java)
                if (mode != StartActivityMode.AddToCurrentTask && mode == StartActivityMode.StartInNewTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
                intent.putExtras(bundle)
                context.startActivity(intent)
            },
            onUnknownFailure = { message ->
                showToast(message)
            }
        ) { paymentMethods ->
            subject.findViewById<PaymentMethodsContainer>(R.id.paymentMethodsContainer).run {
                setPaymentMethods(paymentMethods)
                // Hooks selection changes to recompute the submit button, which reads the new
                // selection.
                onPaymentMethodSelectedAction = {
                    updateIsSubmitButtonEnabled()
                }
            }
        }
        subject.findViewById<TextView>(R.id.submitTextButton).run {
            // Builds the label from resources and the amount, for example the donate string, " 100
            // ", then the uah string.
            text = getResString(R.string.donate) +
                    " " + state.donationAmountUah +
                    " " + getResString(R.string.uah)
        }
        // Runs right away, before the fetch returns, so the button matches whatever selection the
        // container holds now.
        updateIsSubmitButtonEnabled()
    }

    override fun onClose() {
        // Stops a pending fetch so that its callbacks do not touch a closed screen.
        getPaymentMethodsJob?.cancel()
    }

    /**
     * Subclass navigation for methods that need a PIN before payment.
     */
    protected abstract fun goToEnterPin(
        project: CharityProject,
        amountUah: Int,
        paymentMethod: PaymentMethod,
    )

    /**
     * Subclass navigation straight to processing; this file passes pin as null.
     */
    protected abstract fun goToPaymentProcessing(
        project: CharityProject,
        amountUah: Int,
        paymentMethod: PaymentMethod,
        pin: String?
    )

}
