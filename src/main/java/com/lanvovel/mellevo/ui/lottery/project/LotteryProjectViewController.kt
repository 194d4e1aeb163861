/*
 * Drives a lottery project's purchase screen: it inflates the layout, fills every view from the
 * LotteryProject in onOpen and wires the submit and back buttons. A purchase runs in order: button
 * tap, then checkIfBonusesEnough, then a confirmation dialog, then createOrder posts an order and
 * hands its id to bonusPay. The isWaiting flag blocks repeated taps while a step is pending, and
 * waitingTask holds the waiting popup so the request's failure path can dismiss it. OkHttp
 * callbacks arrive off the UI thread, so each step that touches views first hops back with
 * runOnUiThread.
 */
package com.lanvovel.mellevo.ui.lottery.project

import ic.util.time.duration.ext.div
import ic.util.time.ext.minus
import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.account.getSavedAuthorizationToken
import com.lanvovel.mellevo.io.impl.socarapi.getMellevoApiBaseUrl
import com.lanvovel.mellevo.model.lottery.LotteryProject
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView

import ic.android.app.getThisApp
import ic.android.app.ext.getVersionName
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResDrawable
import ic.android.storage.res.getResString
import ic.android.system.getAndroidOsVersionName
import ic.android.system.getDeviceName
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.graphics.color.Color
import ic.ifaces.cancelable.Cancelable
import ic.parallel.funs.doInBackground
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.analytics.trackEvent
import ic.util.locale.getCurrentLocale
import ic.util.locale.getSystemLocale
import ic.util.text.natural.Plurality
import ic.util.text.time.formatTime
import ic.util.time.Time

import java.io.IOException
import java.security.SecureRandom
import java.security.cert.X509Certificate

import kotlin.jvm.internal.Ref

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

/**
 * Base controller for one project's screen. Subclasses must implement logoutAndGoToAuthorization.
 */
abstract class LotteryProjectViewController(
    private val project: LotteryProject,
) : BaseGenerativeViewController() {

    /**
     * Inflates against the parent for layout params but with attachToRoot false, so the view is
     * returned rather than added to the parent.
     */
    override fun initSubject() = LayoutInflater.from(environment.context).inflate(R.layout.lottery_buy, environment.parentView, false)

    /**
     * Each getter calls findViewById on every access. It needs subject to exist, so it is only
     * usable after initSubject has run.
     */
    private val chance_img          get() = subject.findViewById<ImageView>     (R.id.chance_img         )
    private val chance_got_img      get() = subject.findViewById<ImageView>     (R.id.chance_got_img     )
    private val period_img          get() = subject.findViewById<ImageView>     (R.id.period_img         )
    private val lottery_description get() = subject.findViewById<WebView>       (R.id.lottery_description)
    private val name_tv             get() = subject.findViewById<TextView>      (R.id.name_tv            )
    private val lottery_img         get() = subject.findViewById<ImageView>     (R.id.lottery_img        )
    private val chance_cost         get() = subject.findViewById<TextView>      (R.id.chance_cost        )
    private val chance_got          get() = subject.findViewById<TextView>      (R.id.chance_got         )
    private val lottery_period      get() = subject.findViewById<TextView>      (R.id.lottery_period     )

    private val submitButton        get() = subject.findViewById<TextView>      (R.id.submitButton       )
    private val back                get() = subject.findViewById<View>          (R.id.back               )
    private val progressBar         get() = subject.findViewById<RoundLinearProgressBar>(R.id.progressBar)

    override fun onOpen() {
        // The event name is "Lottery_" plus the project name, cut to 30 characters with each
        // non-letter, non-digit replaced by '_'. The project name therefore supplies at most 22
        // characters; "Summer Draw!" becomes "Lottery_Summer_Draw_".
        val name = "Lottery_" + project.name
        trackEvent(
            name.take(30).map { c -> if (c.isLetterOrDigit()) c else '_' }
                .joinToString("")
        )
        chance_img         .setImageDrawable(environment.context.getResDrawable(R.drawable.coin))
        chance_got_img     .setImageDrawable(environment.context.getResDrawable(R.drawable.chance))
        period_img         .setImageDrawable(environment.context.getResDrawable(R.drawable.calendar))
        lottery_description.setupAsMellevoWebView()
        lottery_description.loadMellevoStyledPage(project.description, Color.Black)
        name_tv            .text = project.name
        lottery_img        .setImageFromUrl(project.imageUrl)
        // Plurality of the count picks the word form, and the when covers all three cases, so it
        // needs no else branch.
        chance_cost        .text = "${project.chancePriceInBonuses} " +
                when (Plurality.of(project.chancePriceInBonuses)) {
            Plurality.One  -> getResString(R.string.bonusesOne  )
            Plurality.Few  -> getResString(R.string.bonusesFew  )
            Plurality.Many -> getResString(R.string.bonusesMany )
        }
        chance_got         .text = "${project.chancesCount} " +
                when (Plurality.of(project.chancesCount)) {
                    Plurality.One  -> getResString(R.string.chancesOne  )
                    Plurality.Few  -> getResString(R.string.chancesFew  )
                    Plurality.Many -> getResString(R.string.chancesMany )
                }
        // Shows the period as two day.month dates joined by a hyphen, for example "01.06-30.06".
        lottery_period     .text = "${project.startDate.formatTime("dd.MM", getCurrentLocale(), false)}-${project.endDate.formatTime("dd.MM", getCurrentLocale(), false)}"

        // Progress is the elapsed share of the lottery period, (now − start) / (end − start). With
        // a 10-day period and now 5 days after the start, it is 0.5. Before the start it is
        // negative, and after the end it is above 1.
        progressBar.progress = ((Time(getCurrentEpochTimeMs()) - project.startDate) / (project.endDate - project.startDate))
        // Inside submitButton.run, `this` is the TextView, so the controller is captured here to
        // reach isWaiting and checkIfBonusesEnough.
        val controller = this
        submitButton.run {
            setOnClickListener {
                // While a purchase step is pending, further taps are ignored until isWaiting is
                // cleared.
                if (!controller.isWaiting) {
                    controller.isWaiting = true
                    controller.checkIfBonusesEnough()
                }
            }
            // A finished project keeps the click listener, but the disabled button, grey
            // background and "finished" text stop it from being used.
            if (project.isFinished) {
                isEnabled = false
                text = getResString(R.string.finished)
                setBackgroundRoundCorners(0xFF808080.toInt(), 10F)
            } else {
                isEnabled = true
                text = getResString(R.string.getChance)
                setBackgroundRoundCorners(getResColorArgb(R.color.black), 10F)
            }
        }

        // Back closes the hosting Activity. Like every cast in this class, it requires
        // environment.context to be an Activity.
        back.setOnClickListener {
            (environment.context as Activity).finish()
        }
    }

    private fun createOrder(chancesCount: Int) {
        // The popup is stored in waitingTask so the failure callback can cancel it from the UI
        // thread.
        waitingTask = (environment.context as Activity).showWaitingPopup()
        val httpClient = OkHttpClient()
        val url = "${getMellevoApiBaseUrl()}/orders/lottery"
        // The server receives the project id and the number of chances as form fields.
        val formBody = FormBody.Builder()
            .add("lottery", "${project.id}")
            .add("quantity", "$chancesCount")
            .build()

        // The call is sent with the saved token and device, app and OS headers. enqueue makes it
        // asynchronous, so both callbacks below run on an OkHttp thread.
        httpClient
            .newBuilder()
            .build()
            .newCall(
                Request.Builder().url(url)
                    .addHeader("Accept-Language", getSystemLocale().languageCode)
                    .addHeader("Authorization", "Token ${getSavedAuthorizationToken()}")
                    .addHeader("X-Device-Name", getDeviceName())
                    .addHeader("X-Version-App", getThisApp().getVersionName())
                    .addHeader("X-Version-Os", getAndroidOsVersionName())
                    .post(formBody)
                    .build()
            )
            .enqueue(
                object : Callback {

                    // Resets the waiting state on the UI thread, dismissing the popup and
                    // re-enabling taps. onResponse also routes HTTP errors here.
                    override fun onFailure(call: Call, e: IOException) {
                        (environment.context as Activity).runOnUiThread {
                            waitingTask?.cancel()
                            waitingTask = null
                            isWaiting = false
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A non-2xx response is closed and turned into a failure carrying its
                        // status, for example "HTTP 402", so there is a single reset path.
                        if (!response.isSuccessful) {
                            response.close()
                            onFailure(call, IOException("HTTP ${response.code}"))
                            return
                        }
                        // The body must be a JSON object with a string "id". bonusPay is then
                        // called from the OkHttp thread, which is why it posts to the UI thread.
                        val orderId = JSONObject(response.body!!.string()).getString("id")
                        bonusPay(orderId, chancesCount)
                    }

                }
            )
    }

    /**
     * Pays the created order with bonuses on a BonusPayThread, started on the UI thread. Success
     * opens LotterySuccessActivity; a failure ends the waiting state with a message.
     */
    internal fun bonusPay(orderId: String, chancesCount: Int) {
        val activity = environment.context as Activity
        activity.runOnUiThread {
            // The controller itself acts as the parent TaskScope that is notified of the payment
            // task.
            val thisTaskScope: TaskScope = this
            // The holder is handed to BonusPayThread before the task exists and is filled in only
            // at the end, after the thread has started and the task is registered.
            val taskRef = Ref.ObjectRef<Task?>()
            val taskScope = CloseableTaskScope()
            val thread = BonusPayThread(taskScope, thisTaskScope, taskRef, orderId, chancesCount, this)
            thread.startBlockingOrThrowNotNeeded()
            val task = BonusPayTask(thread, taskScope)
            thisTaskScope.notifyTaskStarted(task)
            taskRef.element = task
        }
    }

    /**
     * Makes no bonus check of its own. A background step hops back to the UI thread, clears
     * isWaiting and asks to confirm exactly one chance.
     */
    private fun checkIfBonusesEnough() {
        doInBackground {
            val activity = environment.context as Activity
            activity.runOnUiThread {
                isWaiting = false
                showConfirmationPopup(1)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Only Cancel, which does nothing
     * more, or OK, which starts createOrder with the given count, closes it.
     */
    fun showConfirmationPopup(chancesCount: Int) {
        val activity = environment.context as Activity
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.confirmation)
            .setMessage(R.string.lotteryExplanation)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                createOrder(chancesCount)
            }
            .show()
    }

    /**
     * Set on a submit tap and cleared when the confirmation is shown or when the order request
     * fails.
     */
    private var isWaiting = false
    /**
     * Holds the waiting popup shown by createOrder, or null when none is showing.
     */
    internal var waitingTask: Cancelable? = null

    abstract fun logoutAndGoToAuthorization()

    fun OkHttpClient.Builder.ignoreAllSSLErrors(): OkHttpClient.Builder {
        val naiveTrustManager = object : X509TrustManager {
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
            override fun checkClientTrusted(certs: Array<X509Certificate?>, authType: String?) {
            }
            override fun checkServerTrusted(certs: Array<X509Certificate?>, authType: String?) {
            }
        }

        val insecureSocketFactory = SSLContext.getInstance("TLSv1.2").apply {
            val trustAllCerts = arrayOf<TrustManager>(naiveTrustManager)
            init(null, trustAllCerts, SecureRandom())
        }.socketFactory

        sslSocketFactory(insecureSocketFactory, naiveTrustManager)
        hostnameVerifier(HostnameVerifier { _, _ -> true })
        return this
    }

}
