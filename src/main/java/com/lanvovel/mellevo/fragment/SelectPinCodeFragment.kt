/*
 * Confirms a fuel payment for a card using either a PIN typed into an SMSView or a fingerprint
 * string from a touch-ID dialog. It then passes a Pay or PayBonus, with fuel and this fragment, to
 * provideBeanWayForPay.payFuel. The fields fuel, pay and card, the views and the beans must be set
 * before init, initFinger or either configTransfer runs, because most are lateinit or
 * force-unwrapped. Cards whose cardType is "level" always pay through a new PayBonus with
 * isOnlybonus true. Other cards reuse the shared pay object, which gets a pin or fingerprint
 * written into it.
 */
package com.lanvovel.mellevo.fragment

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.api.models.Pay
import com.lanvovel.mellevo.api.models.PayBonus
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogTouchId
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.views.SMSView
import ic.android.ui.activity.ext.hideKeyboard

open class SelectPinCodeFragment : BaseFragment() {

    /**
     * Nullable and passed to payFuel as it is; its qrCode decides the bonus-only shortcut in
     * configTransfer().
     */
    @JvmField var fuel: Fuel? = null
    lateinit var pay: Pay
    lateinit var card: Card

    @JvmField var pinCode: SMSView? = null
    lateinit var textView: TextView
    lateinit var bonus: TextView
    lateinit var cardNum: TextView
    lateinit var enterPinDec: TextView
    lateinit var viewLevel: View
    lateinit var cardType: RelativeLayout
    lateinit var check: ImageView
    lateinit var imageShares: ImageView
    @JvmField var fingerprint: View? = null

    lateinit var preferencesBean: PreferencesBean
    lateinit var provideBeanWayForPay: ProvideBeanWayForPay
    lateinit var providerBeanDialogTouchId: ProviderBeanDialogTouchId


    /**
     * If the finger preference is on, the touch-ID dialog's string result goes to
     * configTransfer(str). Otherwise the PIN field is focused and the soft keyboard is shown.
     */
    fun initFinger() {
        if (preferencesBean.finger)
            providerBeanDialogTouchId.initTouchId { str: String ->
                configTransfer(str)
            }
        else {
            autoOpenKeyBoard()
        }
    }

    /**
     * Branches on the same preference as initFinger, but when fingerprint use is off it shows a
     * toast instead of opening the keyboard.
     */
    fun clickFingerprint() {
        if (preferencesBean.finger)
            providerBeanDialogTouchId.initTouchId { str: String ->
                configTransfer(str)
            }
        else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.npot_use_fingerprint),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun configTransfer() {
        // A "DUMMY" QR code is paid with bonuses only
        if (fuel?.qrCode == "DUMMY") {
            // This runs before the empty-PIN check below and ignores the card type, so the PIN
            // text is sent whatever it holds.
            val payBonus = PayBonus()
            payBonus.isOnlybonus = true
            payBonus.bonusPin = pinCode!!.text.toString()
            payBonus.order = pay.order
            provideBeanWayForPay.payFuel(payBonus, fuel, this)
            return
        }
        // An empty PIN only shows a toast, and no payment request is made.
        if (pinCode!!.text.toString() != "") {
            if (card.cardType == "level") {
                val payBonus = PayBonus()
                payBonus.isOnlybonus = true
                payBonus.bonusPin = pinCode!!.text.toString()
                payBonus.order = pay.order
                provideBeanWayForPay.payFuel(payBonus, fuel, this)
            } else {
                // Writes the PIN into the shared pay object, so it stays on pay after this call.
                pay.pin = pinCode!!.text.toString()
                provideBeanWayForPay.payFuel(pay, fuel, this)
            }
        } else
            Toast.makeText(
            baseActivity,
                getString(R.string.enter_pin_code),
            Toast.LENGTH_SHORT
            ).show()
    }

    /**
     * Fingerprint path, with no DUMMY or empty-string check. The keyboard is hidden before the
     * payment is sent.
     */
    fun configTransfer(str: String) {
        val activity = requireActivity()
        activity.hideKeyboard()
        if (card.cardType == "level") {
            val payBonus = PayBonus()
            payBonus.isOnlybonus = true
            payBonus.fingerprint = str
            payBonus.order = pay.order
            provideBeanWayForPay.payFuel(payBonus, this.fuel, this)
        } else {
            // The fingerprint is stored on the shared pay object itself, just as the PIN is in
            // configTransfer().
            pay.fingerprint = str
            provideBeanWayForPay.payFuel(this.pay, this.fuel, this)
        }
    }

    /**
     * Sets up the toolbar, then lays out the card. "level" cards show the bonus amount and level
     * art; other cards show a visa or mastercard background.
     */
    fun init() {
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND, R.string.confirm, R.string.cancel)

        if (card.cardType == "level") {
            textView.text = resources.getString(R.string.enter_pin_short)
            enterPinDec.visibility = View.VISIBLE
        } else enterPinDec.visibility = View.GONE

        if (card.cardType == "level") {
            check.visibility = View.GONE
            cardNum.visibility = View.GONE
            viewLevel.visibility = View.VISIBLE
            bonus.text = card.amount.toString()
            imageShares.visibility = View.VISIBLE
            imageShares.setImageResource(R.mipmap.title)
            cardType.setBackgroundResource(R.mipmap.level_card_bg)
        } else {
            cardType.setBackgroundResource(if (card.cardType == "visa") R.mipmap.visa_bg else R.mipmap.masterc_bg)
            // The masked number is split on "****"; the part after it is shown
            val split = card.cardNum.split("\\*\\*\\*\\*".toRegex()).toTypedArray()
            // For example, cardNum "1234****5678" splits into ["1234", "5678"], so the label ends
            // in 5678. A number without "****" yields one element, and split[1] then throws.
            cardNum.text = "••••  ••••  ••••  ${split[1]}"
        }

    }

    /**
     * The toolbar's settings action works as cancel and leaves the screen.
     */
    override fun clickToToolbarSettings() {
        backPressed()
    }

    override fun backPressed() {
        try {
            // On the UI thread, this clears the PIN focus, forces the soft input hidden and hides
            // the keyboard, then removes the fragment. If navigation is null, the removal is
            // skipped.
            baseActivity.runOnUiThread {
                this.pinCode?.clearFocus()
                val window: Window? = baseActivity.window
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                baseActivity.hideKeyboard()
                this.navigation?.removeFragmentMain(this)
            }
        } catch (e: Exception) {
            // An exception reaching this catch is logged by its message instead of being rethrown.
            logCrashlyticsSomethingWentWrongEvent(e.message.toString())
        }
    }

    private fun autoOpenKeyBoard() {
        // The PIN field must have focus before showSoftInput can show the keyboard for it.
        this.pinCode!!.requestFocus()
        val inputMethodManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.showSoftInput(this.pinCode, InputMethodManager.SHOW_IMPLICIT)
    }
}
