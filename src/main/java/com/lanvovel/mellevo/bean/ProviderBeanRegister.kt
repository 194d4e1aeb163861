/*
 * Drives phone-number sign-in and registration: it masks the phone field, sends the number or SMS
 * code through a new LoginPresenter and reacts to the LoginView callbacks by navigating, showing
 * toasts or colouring error labels. Input arrives through the click methods, the presenter answers
 * through getSuccess, getSuccessRegister, getTokenRegister and the onFailure variants, and those
 * answers pick the next fragment through provideBeanNavigation. The view and helper fields are
 * never assigned here and most uses dereference them with !!, so they must be set before the
 * matching method runs. isPhoneNotFound and sendAgain carry state between a request and its
 * callback; initDeps should run first, as it injects dependencies and starts the keyboard watcher.
 */
package com.lanvovel.mellevo.bean

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.core.LoginView
import com.lanvovel.mellevo.api.models.Token
import com.lanvovel.mellevo.api.models.User
import com.lanvovel.mellevo.api.presenter.LoginPresenter
import com.lanvovel.mellevo.bean.core.BeanRegisterUser
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogAddDoner
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogInfo
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogNetworkInfo
import com.lanvovel.mellevo.fragment.RegistrationNumberRegistrationFragment
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneFirstStepNextEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneFirstStepTypeNumberEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsFromRegistrationScreenTypeNumberEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneRegisterEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneSignInEvent
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneNotFoundRegisterEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneNotFoundSignInEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneNotFoundTypeNumberEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneSecondStepNextEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterPhoneSecondStepTypeCodeFromSmsEvent
import com.lanvovel.mellevo.views.PhoneEditText
import com.lanvovel.mellevo.views.SMSView
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb

import java.util.HashMap
import java.util.regex.Pattern

import kotlin.math.min

import kotlinx.coroutines.launch

import ua.mellevo.common.log.logDebug

open class ProviderBeanRegister : BeanRegisterUser(), LoginView<User> {

    /**
     * Used by every success callback and clickRegistration to switch auth fragments; must be
     * non-null by then.
     */
    @JvmField
    var provideBeanNavigation: ProvideBeanNavigation? = null

    /**
     * Shows the "sent again" dialog after a resend succeeds.
     */
    @JvmField
    var providerBeanDialogAddDoner: ProviderBeanDialogAddDoner? = null

    @JvmField
    var providerBeanDialogInfo: ProviderBeanDialogInfo? = null

    /**
     * Queried in clickToLogin before any network call is made.
     */
    @JvmField
    var providerNetworkInfo: ProviderBeanDialogNetworkInfo? = null

    /**
     * Hidden while the soft keyboard is open, together with llConditions; see
     * setListenerToRootView.
     */
    @JvmField
    var llHotNumber: LinearLayout? = null
    @JvmField
    var llConditions: TextView? = null
    /**
     * True while the layout listener considers the keyboard open, so the hidden views are restored
     * once, on the first layout after it closes.
     */
    private var isOpened = false

    /**
     * Set when sign-in fails and cleared on success or on the next phone edit; selects the "not
     * found" analytics event variants.
     */
    private var isPhoneNotFound = false

    /**
     * Must run before the rest of the class is used, since the injected dependencies are read by
     * the network and preference calls.
     */
    fun initDeps() {
        deps.inject(this)
        setListenerToRootView()
    }

    @JvmField
    var textPhone: TextView? = null
    /**
     * Set by clickSendAgain and read by the success callbacks, which show the resend dialog once
     * and then clear it.
     */
    private var sendAgain = false

    @JvmField
    var phoneEditText: PhoneEditText? = null

    @JvmField
    var smsView: SMSView? = null
    @JvmField
    var textView: TextView? = null

    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    /**
     * Logs the first-step event on the registration-number fragment, otherwise the not-found or
     * plain variant, then puts the cursor at the start and raises the keyboard only if the input
     * method is not already accepting text.
     */
    fun click() {
        if (baseActivity.getCurrentFragment(R.id.fragment_container) is RegistrationNumberRegistrationFragment) {
            logAnalyticsRegisterPhoneFirstStepTypeNumberEvent()
        } else {
            if (isPhoneNotFound) {
                logAnalyticsRegisterPhoneNotFoundTypeNumberEvent()
            } else {
                logAnalyticsFromRegistrationScreenTypeNumberEvent()
            }
        }
        phoneEditText!!.setSelection(0)
        val imm =
            baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!imm.isAcceptingText) {
            baseActivity.showKeyboard()
            phoneEditText!!.isFocusable = true
            phoneEditText!!.requestFocus()
        }
    }

    fun clickNextRegistration() {
        register()
    }

    fun clickRegistration() {
        if (isPhoneNotFound) {
            logAnalyticsRegisterPhoneNotFoundRegisterEvent()
        } else {
            logAnalyticsRegisterPhoneRegisterEvent()
        }
        provideBeanNavigation!!.callAuth(ResourceManager.REGISTRATION_NUMBER_REGISTRATION_FRAGMENT)
    }

    /**
     * Fills the field with a "+38 " prefix and a bullet mask and replaces one digit with a bullet
     * on each delete press; does nothing if phoneEditText is null.
     */
    fun initNumber() {

        if(phoneEditText != null) {

            phoneEditText!!.setRawInputType(InputType.TYPE_CLASS_NUMBER)

            phoneEditText!!.setText(
                Html.fromHtml(
                    "<font color=#dadada>+38 </font> ••• ••• •• ••",
                )
            )
            phoneEditText!!.setTempText("••• ••• •• ••")

            phoneEditText!!.requestFocus()

            val imm =
                baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(phoneEditText, InputMethodManager.SHOW_IMPLICIT)

            // On delete, removes the last entered digit and restores the mask placeholders
            phoneEditText!!.setOnKeyListener { _, keyCode, event ->

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Only the down half of the key press is handled, so one press removes one
                    // digit rather than two.
                    if (event.action == KeyEvent.ACTION_DOWN) {

                        // Stripping bullets and spaces leaves "+38" plus typed digits, so a length
                        // of 4 or less means at most one digit remains, e.g. "+38 0•• ••• •• ••"
                        // becomes "+380", and the whole mask is reset.
                        if (phoneEditText!!.text.toString().replace("[• ]".toRegex(), "").length <= 4) {
                            phoneEditText!!.setText(
                                Html.fromHtml(
                                    "<font color=#dadada>+38 </font> ••• ••• •• ••",
                                )
                            )
                            phoneEditText!!.setTempText("••• ••• •• ••")
                        } else {
                            // Matches the last digit, an optional space before it and any trailing
                            // bullets or spaces; find() succeeds only at a position from which the
                            // rest reaches the end, which is the last digit.
                            val regex = " ?[0-9][• ]*$"
                            val pattern = Pattern.compile(regex)
                            val matcher = pattern.matcher(phoneEditText!!.text.toString())
                            if (matcher.find()) {

                                var strLast = phoneEditText!!.text.toString()
                                // For "+38 012 3•• •• ••" the match is " 3•• •• ••", leaving "+38
                                // 012".
                                strLast =
                                    StringBuilder(strLast).delete(matcher.start(), matcher.end())
                                        .toString()

                                var str = strLast.replace("+38 ", "")
                                // Pads the digits back to the 13-character mask: "012" gets " •••
                                // •• ••", giving "012 ••• •• ••"; min keeps substring in range if
                                // the text is longer than 13.
                                str += "••• ••• •• ••".substring(min(str.length, 13))

                                phoneEditText!!.setText(Html.fromHtml("<font color=#dadada>+38 </font>$str"))
                                phoneEditText!!.setTempText(phoneEditText!!.text.toString().replace("+38 ", ""))
                            }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own key handling
                // still runs.
                return@setOnKeyListener (false)
            }
        }
    }

    fun onSmsViewClicked() {
        logAnalyticsRegisterPhoneSecondStepTypeCodeFromSmsEvent()
    }

    fun clickToLogin() {
        if (isPhoneNotFound) {
            logAnalyticsRegisterPhoneNotFoundSignInEvent()
        } else {
            logAnalyticsRegisterPhoneSignInEvent()
        }
        // Offline shows a toast; online, a stripped length of 3 or less means only "+38" is left,
        // so a prompt toast replaces the request.
        if (providerNetworkInfo!!.isOnline) {
            if (phoneEditText!!.text.toString().replace("[• ]".toRegex(), "").length <= 3) {
                Toast.makeText(
                    getActivity(),
                    baseActivity.resources.getText(R.string.enter_phone),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Sends the whole displayed text, prefix and any bullets included.
                login(phoneEditText!!.text.toString())
                val params: MutableMap<String, String> = HashMap()
                params["Phone"] = phoneEditText!!.text.toString()
            }
        } else {
            Toast.makeText(
                getActivity(),
                R.string.not_internet,
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * The button's tag picks the presenter call: "2" activates a registration, anything else a
     * sign-in; both use the phone saved by the earlier success callback. An empty code only shows
     * a toast.
     */
    fun clickToSMS(view: View) {
        logAnalyticsRegisterPhoneSecondStepNextEvent()
        if (smsView!!.text.toString() == "") {
            Toast.makeText(
                baseActivity, baseActivity.resources.getText(
                    R.string.enter_sms
                ), Toast.LENGTH_SHORT
            ).show()
        } else {
            baseActivity.hideKeyboardFrom(baseActivity, view)

            // Runs in the activity's lifecycle scope, so the launched block is cancelled when the
            // activity is destroyed.
            baseActivity.lifecycleScope.launch{
                if (view.tag.toString() == "2") {
                    LoginPresenter(networkLogin, this@ProviderBeanRegister).activateRegister(
                        preferencesBean.getPhone(),
                        smsView!!.text.toString()
                    )

                } else {
                    LoginPresenter(networkLogin, this@ProviderBeanRegister).activate(
                        preferencesBean.getPhone(),
                        smsView!!.text.toString()
                    )
                }
            }
        }
    }

    fun clickSendAgain() {
        sendAgain = true
        login(preferencesBean.getPhone())
    }

    /**
     * Both wait callbacks pass this object to the loading dialog, which must already be set.
     */
    override fun showWait() {
        providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
        providerLoading!!.dismissDialog(this)
    }

    /**
     * Kept so a repeated token failure removes the old watcher before adding a new one, leaving at
     * most one attached.
     */
    private var smsErrorWatcher: TextWatcher? = null

    /**
     * Turns the SMS label and code field red with the message; the watcher restores the neutral
     * label and clears the error as soon as the code is edited.
     */
    override fun onFailureToken(appErrorMessage: String?) {
        textView!!.setTextColor(baseActivity.getResources().getColor(R.color.lipstick2))
        textView!!.text = appErrorMessage
        smsView!!.setError(true)
        smsView!!.setTextColor(baseActivity.getResources().getColor(R.color.lipstick2))

        smsErrorWatcher?.let { smsView!!.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int, count: Int,
                after: Int
            ) {
                textView!!.setTextColor(baseActivity.getResources().getColor(R.color.text_grey_light_74))
                smsView!!.setError(false)
                textView!!.setText(R.string.sms_code)
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        }
        smsErrorWatcher = watcher
        smsView!!.addTextChangedListener(watcher)

    }

    /**
     * Throws if the message is null. Always toasts it through onFailure; with textPhone present it
     * also marks the label and field red and arms the reset watcher, otherwise it logs and shows a
     * second, long toast from the application context.
     */
    override fun onFailureLogin(appErrorMessage: String?) {
        isPhoneNotFound = true
        onFailure(appErrorMessage!!)
        if (textPhone != null) {
            textPhone!!.text = appErrorMessage
            textPhone!!.setTextColor(getResColorArgb(R.color.lipstick2))
            phoneEditText!!.setTextColor(getResColorArgb(R.color.lipstick2))

            initListener()
        } else {
            logDebug { """text: "$appErrorMessage"""" }
            Toast.makeText(thisApp, appErrorMessage, Toast.LENGTH_LONG).show()
        }
    }

    private var phoneErrorWatcher: TextWatcher? = null

    /**
     * Replaces any earlier phone watcher; the new one clears isPhoneNotFound and restores the
     * label on every edit, so the error clears on the first keystroke. textPhone must be non-null.
     */
    fun initListener() {
        phoneErrorWatcher?.let { phoneEditText!!.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int, count: Int,
                after: Int
            ) {
                isPhoneNotFound = false
                textPhone!!.setTextColor(baseActivity.getResources().getColor(R.color.text_grey_light_74))
                textPhone!!.setText(R.string.yourPhoneNumber)

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        }
        phoneErrorWatcher = watcher
        phoneEditText!!.addTextChangedListener(watcher)
    }

    /**
     * Same red marking as a failed sign-in but without setting isPhoneNotFound, and it requires
     * textPhone.
     */
    override fun onFailureRegistration(appErrorMessage: String?) {
        onFailure(appErrorMessage!!)
        textPhone!!.text = appErrorMessage
        textPhone!!.setTextColor(baseActivity.getResources().getColor(R.color.lipstick2))
        phoneEditText!!.setTextColor(baseActivity.getResources().getColor(R.color.lipstick2))
        initListener()
    }

    /**
     * Saves the phone returned by the server, which the SMS step later reads, then moves to the
     * registration SMS fragment.
     */
    override fun getSuccessRegister(user: User?) {
        preferencesBean.savePhone(user?.getPhone())
        provideBeanNavigation!!.callAuth(ResourceManager.REGISTRATION_SMS_REGISTRATION_FRAGMENT)
        if (sendAgain) {
            providerBeanDialogAddDoner!!.initAddDialog(baseActivity.resources.getString(R.string.send_again))
            sendAgain = false
        }
    }

    /**
     * A code accepted for a registration leads to the user-info fragment.
     */
    override fun getTokenRegister() {
        provideBeanNavigation!!.callAuth(ResourceManager.REGIST_USER_INFO_FRAGMENT)
    }

    /**
     * A failing toast is reported to Crashlytics instead of crashing the callback.
     */
    override fun onFailure(appErrorMessage: String) {
        try {
            Toast.makeText(baseActivity, appErrorMessage, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Successful sign-in request: clears the not-found state, saves the phone for the code step
     * and opens the code fragment.
     */
    override fun getSuccess(user: User?) {
        isPhoneNotFound = false
        preferencesBean.savePhone(user?.getPhone())
        provideBeanNavigation!!.callAuth(ResourceManager.REGIST_CODE_FRAGMENT)
        if (sendAgain) {
            providerBeanDialogAddDoner!!.initAddDialog(baseActivity.resources.getString(R.string.send_again))
            sendAgain = false
        }
    }

    /**
     * Marks the session as not logged in before the request.
     */
    override fun register() {
        logAnalyticsRegisterPhoneFirstStepNextEvent()
        preferencesBean.saveLogin(false)
        val loginPresenter = LoginPresenter(networkLogin, this)
        loginPresenter.register(phoneEditText!!.text.toString())
    }

    /**
     * A new presenter is made per request; results come back through this object's LoginView
     * callbacks.
     */
    private fun login(phone: String) {
        val loginPresenter = LoginPresenter(networkLogin, this)
        loginPresenter.login(phone)
    }

    override fun getActivity(): Activity = baseActivity

    override fun onNotAuthorized() {
    }

    override fun getToken(token: Token?) {

    }

    /**
     * Registers a global layout listener on the content view that hides the hint and conditions
     * views while the keyboard appears to be open.
     */
    private fun setListenerToRootView() {
        val rootView = baseActivity.window.decorView.findViewById<View>(android.R.id.content)!!
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // The window root stays full height while the content view shrinks for the keyboard,
            // so the difference in pixels estimates the keyboard height.
            val heightDiff = rootView.rootView.height - rootView.height
            if (heightDiff > 100 && llHotNumber != null && llConditions != null) { // 99% of the time the height diff will be due to a keyboard.
                llHotNumber!!.visibility = View.GONE
                llConditions?.visibility = View.GONE

                if (isOpened.not()) {
                }
                isOpened = true
            } else if (isOpened) {
                llHotNumber!!.visibility = View.VISIBLE
                llConditions?.visibility = View.VISIBLE
                isOpened = false
            }
        }
    }

}
