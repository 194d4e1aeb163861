/*
 * Shows the SMS-code step of registration. initView sets a back-only toolbar and focuses smsView
 * with the soft keyboard shown. It also turns two string resources inside privatePolice into blue,
 * non-underlined links: one opens a document in the browser and the other moves to the
 * data-processing info screen. initPhone writes the stored phone number into a phone field in
 * grouped form. A back press removes this fragment and returns to the number-entry step. smsView
 * and privatePolice must be set before initView runs, and providerBeanRegister before initPhone
 * runs.
 */
package com.lanvovel.mellevo.fragment

import android.app.Activity
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProviderBeanRegister
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.views.PhoneEditText
import com.lanvovel.mellevo.views.SMSView

import ic.android.util.intent.goToWebBrowser

open class RegistrationSMSCodeRegistrationFragment : BaseFragment() {
    @JvmField
    var providerBeanRegister: ProviderBeanRegister? = null

    @JvmField
    var smsView: SMSView? = null

    @JvmField
    var privatePolice: TextView? = null

    fun initPhone(phoneEditText: PhoneEditText) {
        // Strips the "+38" prefix and all spaces, so "+38 0501234567" becomes "0501234567".
        var phone_ = providerBeanRegister!!.preferencesBean.phone.replace("+38","").replace(" ","")
        // Groups the remaining digits as 3-3-2-2 after a grey "+38 " prefix, turning "0501234567"
        // into "050 123 45 67"; fewer than ten remaining characters make substring throw.
        var str_ = "<font color=#dadada>" + "+38 " + "</font> " + phone_.substring(0,3) + " " + phone_.substring(3,6) + " " + phone_.substring(6,8) + " " + phone_.substring(8,10)
        // Html.fromHtml turns the font tag into a colour span, so only the prefix is shown grey.
        phoneEditText.setText(Html.fromHtml(str_))
    }

    fun initView() {
        val managerMain = MangerMainActivity(baseActivity, this)
        managerMain.initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK)
        autoOpenKeyBoard()

        // Both spans override updateDrawState so the links draw blue without the default
        // underline.
        val cop : ClickableSpan = object: ClickableSpan() {
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = android.graphics.Color.BLUE
                ds.isUnderlineText = false
            }
            override fun onClick(view: View) {
                baseActivity.goToWebBrowser("https://fuel-company.example/storage/uploads/1a3f557e-f60e-45e5-8274-e092cf8196b0.pdf")
            }
        }
        val cop_1 : ClickableSpan =object: ClickableSpan () {
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = android.graphics.Color.BLUE
                ds.isUnderlineText = false
            }
            override fun onClick(view: View) {
                NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.DATA_PROCESSING_INFO_FRAGMENT)
            }
        }
        // The two arrays are paired by index: the lis_app text gets the browser span and the
        // lis_use text gets the navigation span.
        makeLinks(privatePolice, arrayOf(getString(R.string.lis_app), getString(R.string.lis_use)), arrayOf(cop, cop_1))
    }


    fun makeLinks(
        textView: TextView?,
        links: Array<String>,
        clickableSpans: Array<ClickableSpan>
    ) {
        // Spans are applied to a copy of the current text, so privatePolice must already hold text
        // that contains each link string.
        val spannableString = SpannableString(textView!!.text)
        for (i in links.indices) {
            val clickableSpan: ClickableSpan = clickableSpans.get(i)
            val link: String = links.get(i)
            // Only the first occurrence of each link is marked; if the text is absent, indexOf
            // returns -1 and setSpan throws.
            val startIndexOfLink: Int = textView.text.toString().indexOf(link)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the spans would be drawn but would not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.NORMAL)
    }

    override fun backPressed() {
        // Each call is skipped when navigation is null; otherwise this fragment is dropped and the
        // number-entry step is opened again.
        navigation?.removeFragmentMain(this)
        navigation?.callAuth(ResourceManager.REGISTRATION_NUMBER_REGISTRATION_FRAGMENT)
    }

    fun autoOpenKeyBoard() {
        // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT asks for
        // the keyboard without forcing it.
        smsView!!.requestFocus();
        val inputMethodManager = (baseActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
        inputMethodManager.showSoftInput(smsView, InputMethodManager.SHOW_IMPLICIT);
    }
}
