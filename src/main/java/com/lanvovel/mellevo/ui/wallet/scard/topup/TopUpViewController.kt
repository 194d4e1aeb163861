/*
 * Drives the top-up amount screen. It inflates the layout, fills in the user's email from the
 * profile endpoint, and enables submit only while the email is non-blank, the terms toggle is on
 * and the amount is above zero. A submit first PATCHes the email to the profile endpoint. On
 * success it asks getTopUpScardApi for a payable order in the background and hands that order to
 * goToPayment, which subclasses implement along with scardNumber. The isSubmitting flag spans
 * these steps, so repeat taps are ignored until a result path clears it.
 */
package com.lanvovel.mellevo.ui.wallet.scard.topup

import com.lanvovel.mellevo.io.scard.topupscard.getTopUpScardApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.account.getSavedAuthorizationToken
import com.lanvovel.mellevo.io.impl.socarapi.mellevoApiBaseUrl
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.app.ext.versionName
import ic.android.storage.res.getResString
import ic.android.system.androidOsVersionName
import ic.android.system.deviceName
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.edittext.ext.setOnValueChangedAction
import ic.android.ui.view.edittext.ext.setTextFilter
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.ifaces.pausable.Pausable
import ic.parallel.funs.doInBackground
import ic.parallel.funs.doInUiThread
import ic.util.locale.currentLocale
import ic.util.locale.getSystemLocale

import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

abstract class TopUpViewController : BaseGenerativeViewController(), Pausable {

    /**
     * With attachToRoot false, the parent supplies layout params but the view is not added to it
     * here.
     */
    override fun initSubject() = LayoutInflater.from(environment.context).inflate(
        R.layout.top_up_enter_amount,
        environment.parentView,
        false
    )

    /**
     * Every view getter below calls findViewById on subject on each access instead of caching, so
     * they only work once initSubject has produced the layout.
     */
    private val uset_mail_tv: TextView get() = subject.findViewById(R.id.uset_mail_tv)

    private val title_txt_blago: TextView get() = subject.findViewById(R.id.title_txt_blago)

    private val userAcceptsTermsRadioButton
        get() = subject.findViewById<ImageView>(R.id.userAcceptsTermsRadioButton)

    private val submitButton get() = subject.findViewById<View>(R.id.submitButton)

    private val backButton get() = subject.findViewById<View>(R.id.backButton)

    private val blagoTextView get() = subject.findViewById<TextView>(R.id.blagoTextView)

    private val donationAmountUahEditText
        get() = subject.findViewById<EditText>(R.id.donationAmountUahEditText)

    /**
     * One of the three conditions that updateSubmitButton checks; toggled by tapping the terms
     * image.
     */
    private var isUserAcceptsTerms = false

    /**
     * Built in onOpen as "Token " plus the saved authorization token and sent as the Authorization
     * header by both profile requests, so it must be set before getUserName runs.
     */
    private var token: String = ""

    /**
     * Holds the email parsed from the profile; the submit sends the field's current text instead,
     * so edits by the user win.
     */
    private var mail: String = ""

    /**
     * Set when the enabled button is tapped and cleared on each failure path and when the order
     * request finishes.
     */
    private var isSubmitting = false

    /**
     * Resets the submit guard, builds the token before getUserName needs it, and starts the toggle
     * and the submit button in their off look. The email watcher and the amount listener both call
     * updateSubmitButton, so the button state follows every edit.
     */
    override fun onOpen() {
        isSubmitting = false
        token = "Token ${getSavedAuthorizationToken()}"
        title_txt_blago.text =
            (environment.context as Activity).applicationContext.resources.getString(R.string.topUpScardTitle)

        userAcceptsTermsRadioButton.setImageResource(R.drawable.radiobutton_unselected)

        submitButton.setBackgroundResource(R.drawable.round_corners_12dp_40000000)

        backButton.setOnClickListener { (environment.context as Activity).onBackPressed() }

        getUserName()

        blagoTextView.text = "\"${getResString(R.string.scard)}\""

        // Opens the terms screen; mode is fixed to AddToCurrentTask, so the new-task flags are
        // never added and an empty extras bundle is passed.
        blagoTextView.setOnClickListener {
            val activity = environment.context as Activity
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle()
            activity.logDebug("ActivityNavigation") {
                "startActivity ${TopUpTermsActivity::class.java.name} mode: $mode extras: $extras"
            }
            val intent = Intent(activity, TopUpTermsActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            activity.startActivity(intent)
        }

        // Also fires when getUserName fills in the email, so the button is re-evaluated once the
        // profile loads.
        uset_mail_tv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        userAcceptsTermsRadioButton.setOnClickListener { setUserAcceptsTerms(!isUserAcceptsTerms) }

        // Digits only, without a leading zero, up to 6 characters
        donationAmountUahEditText.setTextFilter { oldValue, newValue ->
            val value = newValue.trim()
            // Examples: "" becomes "0", "05" becomes "5", and "12a" or "1234567" keep the previous
            // value, so deleting never leaves the field empty.
            when {
                value.isEmpty() -> "0"
                value.any { it.isDigit().not() } -> oldValue
                value.startsWith('0') && value.length > 1 -> value.substring(1)
                value.length > 6 -> oldValue
                else -> value
            }
        }

        donationAmountUahEditText.setOnValueChangedAction { _, _, _ ->
            updateSubmitButton()
        }
    }

    /**
     * Stores the new state, swaps the drawable to match, then recomputes the button.
     */
    private fun setUserAcceptsTerms(value: Boolean) {
        isUserAcceptsTerms = value

        userAcceptsTermsRadioButton.setImageResource(
            if (value) R.drawable.radiobutton_selected
            else R.drawable.radiobutton_unselected
        )

        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        val email = uset_mail_tv.text.toString()
        val isButtonActive = try {
            email.isNotBlank() && isUserAcceptsTerms && donationAmountUahEditText.text.toString().toInt() > 0
        } catch (e: Exception) {
            false
        }

        if (isButtonActive) {
            submitButton.setBackgroundResource(R.drawable.round_corners_12dp_black)
            submitButton.setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
            submitButton.isClickable = true
            submitButton.isFocusable = true
            // Each recompute replaces the listener, so only the latest one is live; isSubmitting
            // blocks a second tap while the PATCH or the order request is in flight.
            submitButton.setOnClickListener {
                if (isSubmitting) return@setOnClickListener
                isSubmitting = true
                changeUserMail(email)
            }
        } else {
            // setOnClickListener marks a view clickable, so isClickable is set to false only after
            // it.
            submitButton.setOnClickListener {}
            submitButton.setBackgroundResource(R.drawable.round_corners_12dp_40000000)
            submitButton.isClickable = false
            submitButton.isFocusable = false
        }
    }

    /**
     * Each time the screen resumes, focuses the amount field and puts the cursor after the last
     * digit.
     */
    override fun resume() {
        donationAmountUahEditText.requestFocus()
        donationAmountUahEditText.setSelection(donationAmountUahEditText.text.toString().length)
    }

    override fun pause() {

    }

    /**
     * Runs after the email PATCH succeeds. The order is created off the UI thread, and both
     * outcomes return to the UI thread to clear isSubmitting. The screen then either passes the
     * order to goToPayment or shows a toast: a MessageException's own message, connectionFailure
     * for IoException, or serverError for anything else, such as a null scardNumber.
     */
    internal fun submitAmountData(amount: String) {
        doInBackground {
            try {
                // Any failure here, including a non-numeric amount, is logged and the user is
                // shown a message.
                val payableOrder = getTopUpScardApi().createPayableOrder(scardNumber!!, amount.toDouble())
                doInUiThread {
                    isSubmitting = false
                    goToPayment(payableOrder)
                }
            } catch (t: Throwable) {
                logError(t)
                doInUiThread {
                    isSubmitting = false
                    val text = if (t is MessageException) t.message else getResString(if (t is IoException) R.string.connectionFailure else R.string.serverError)
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Fetches the profile by GET with the same client setup and headers as changeUserMail, except
     * the language comes from getSystemLocale. The callback runs on an OkHttp thread. A failure
     * shows connectionFailure, while a closed screen or an unsuccessful status just closes the
     * response. On success the body is read there, then parsed on the UI thread. A body that is
     * not JSON or has no email key is reported to Crashlytics and the field is left unchanged.
     */
    private fun getUserName() {
        val builder = OkHttpClient().newBuilder()
        ignoreAllSSLErrors(builder)
        builder.applyLogger()

        val client = builder.build()

        val request = Request.Builder()
            .url("$mellevoApiBaseUrl/account/profile")
            .addHeader("Accept-Language", getSystemLocale().languageCode)
            .addHeader("Authorization", token)
            .addHeader("X-Device-Name", deviceName)
            .addHeader("X-Version-App", thisApp.versionName)
            .addHeader("X-Version-Os", androidOsVersionName)
            .get()
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                doInUiThread {
                    Toast.makeText(thisApp, getResString(R.string.connectionFailure), Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!isOpen || !response.isSuccessful) {
                    response.close()
                    return
                }
                val data = response.body!!.string()
                (environment.context as Activity).runOnUiThread {
                    try {
                        mail = JSONObject(data)["email"].toString()
                        uset_mail_tv.text = mail
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }
        })
    }

    /**
     * Sends the email as a form-encoded PATCH before any order is created. The body is read before
     * the status check so that an error response's raw text can be shown in a toast. On success,
     * the amount field's current text goes to submitAmountData unless the screen has closed.
     */
    private fun changeUserMail(mail: String) {
        val url = "$mellevoApiBaseUrl/account/profile"

        val requestBody: RequestBody = FormBody.Builder()
            .add("email", mail)
            .build()

        val builder = OkHttpClient().newBuilder()
        ignoreAllSSLErrors(builder)
        builder.applyLogger()

        val client = builder.build()

        val request = Request.Builder()
            .url(url)
            .addHeader("Accept-Language", currentLocale.languageCode)
            .addHeader("Authorization", token)
            .addHeader("X-Device-Name", deviceName)
            .addHeader("X-Version-App", thisApp.versionName)
            .addHeader("X-Version-Os", androidOsVersionName)

            .patch(requestBody)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                doInUiThread {
                    isSubmitting = false
                    val text = getResString(R.string.connectionFailure)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val jsonResponse = response.body!!.string()
                if (response.isSuccessful) {
                    doInUiThread {
                        if (!isOpen) return@doInUiThread
                        submitAmountData(donationAmountUahEditText.text.toString())
                    }
                } else {
                    doInUiThread {
                        isSubmitting = false
                        Toast.makeText(thisApp, jsonResponse, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    // Uses TLS 1.2 with the platform's default certificate and host name checks
    fun ignoreAllSSLErrors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // A null KeyStore makes the factory load the platform's default trusted certificates; the
        // first X509TrustManager found is used for the SSLContext and also given to OkHttp, which
        // takes it alongside the socket factory, and first throws if none exists.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

        val socketFactory = SSLContext.getInstance("TLSv1.2").apply {
            init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        }.socketFactory

        // Changes the passed builder in place; returning it only allows chaining.
        builder.sslSocketFactory(socketFactory, trustManager)

        return builder
    }

    /**
     * Supplied by the hosting activity; a null value makes submitAmountData fail with the
     * serverError message.
     */
    protected abstract val scardNumber: String?

    protected abstract fun goToPayment(payableOrder: PayableOrder)

}

/**
 * Adds an HttpLoggingInterceptor set to Level.NONE, which logs nothing; raising the level here
 * changes the logging of both profile requests in this controller.
 */
fun OkHttpClient.Builder.applyLogger() {
	
	addInterceptor(
		HttpLoggingInterceptor()
			.also { interceptor ->
				interceptor.level = HttpLoggingInterceptor.Level.NONE
			}
	)
}
