/*
 * Collects a PIN for the card given by cardId and passes it to the payment bean. Once the views
 * are injected, init sets the toolbar, schedules a card lookup one second later, focuses the code
 * field and raises the soft keyboard. The keyboard is hidden again once the entry reaches four
 * characters. Pressing done sends the entered value through setPin, or shows a prompt when the
 * field is empty.
 */
package com.lanvovel.mellevo.fragment

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay
import com.lanvovel.mellevo.bean.ProviderBeanCreateNewCard
import com.lanvovel.mellevo.bean.ProviderInfoAboutCardToAddPinCode
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager

import ic.android.ui.view.secretcodefield.SecretCodeField

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById

@EFragment(R.layout.fragment_add_new_card)
open class AddNewCardFragment : BaseFragment() {

	@ViewById
	@JvmField
	var smsView: SecretCodeField? = null

	@Bean
	@JvmField
	var provideBeanWayForPay: ProvideBeanWayForPay? = null

	@Bean
	@JvmField
	var providerInfoAboutCardToAddPinCode: ProviderInfoAboutCardToAddPinCode? = null

	@Bean
	@JvmField
	var providerBeanCreateNewCard: ProviderBeanCreateNewCard? = null

	/**
	 * Card to look up and set the PIN for. It starts at 0 and must be assigned before the delayed
	 * lookup runs and before done is pressed.
	 */
	@JvmField
	var cardId: Int = 0

	override fun backPressed() {
		navigation.removeFragmentMain(this)
	}

	@AfterViews
	fun init() {
		MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.add_new_card_title)

		// The lookup is posted to the main looper one second after init, so it reads cardId as it
		// stands at that moment.
		Handler().postDelayed({
			providerInfoAboutCardToAddPinCode!!.getCard(cardId)
		}, 1000L)
		autoOpenKeyBoard()
		// Hide the keyboard once the full PIN has been entered
		smsView!!.setOnValueChangedAction { _: String, newValue: String ->
			if (newValue.length >= 4) baseActivity.hideKeyboardFrom(baseActivity, view)
		}
	}

	@Click
	fun btnDone() {
		Log.i("Meow", "CARD ADDED")
		// Only an empty value is refused here, so a two-digit entry still reaches setPin.
		if (smsView!!.value != "") {
			provideBeanWayForPay!!.setPin(cardId, smsView!!.value, this)
		} else
			Toast.makeText(baseActivity, getString(R.string.enter_pin_code), Toast.LENGTH_SHORT).show()
	}

	private fun autoOpenKeyBoard() {
		// Focus is requested first because showSoftInput needs a focused view to attach the
		// keyboard to.
		smsView!!.requestFocus()
		val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.showSoftInput(smsView, InputMethodManager.SHOW_IMPLICIT)
	}

}
