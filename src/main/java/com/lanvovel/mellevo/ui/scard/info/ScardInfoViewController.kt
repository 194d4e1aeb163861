/*
 * Drives the card info screen: it inflates the layout, wires the back and history buttons, then
 * requests the card limits while a waiting popup is shown. On success it opens day, week and month
 * tabs that share the same weekday time ranges; on failure it shows a toast or calls one of the
 * abstract navigation hooks the host supplies. The running request is kept in getLimitsTask so
 * onClose can cancel it, and onFinish clears it and dismisses the popup.
 */
package com.lanvovel.mellevo.ui.scard.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.scard.ScardApi
import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsFailure
import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsOutput
import com.lanvovel.mellevo.io.scard.socarapi.MellevoScardApi
import com.lanvovel.mellevo.ui.common.TabsView1
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup

import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.util.handler.executor.UiThreadExecutor
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.design.task.executor.input.ConstantExecutorJobInput
import ic.interfaces.executor.BackgroundExecutor
import ic.struct.list.fromarray.ListFromArray
import ic.util.log.LogLevel
import ic.util.log.Logger

abstract class ScardInfoViewController : BaseGenerativeViewController() {

    /**
     * Holds the limits request while it runs; it is set to null in onFinish and in onClose.
     */
    private var getLimitsTask: Task? = null

    private val scardApi: ScardApi get() = MellevoScardApi

    /**
     * attachToRoot is false, so the parent only supplies layout params and the view is not added
     * to it here.
     */
    override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(
        R.layout.scard_info,
        environment.parentView,
        false,
    )

    override fun onOpen() {
        // Both click handlers and the popup below cast the context to Activity, so this controller
        // must be hosted by an activity.
        subject.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            (environment.context as Activity).onBackPressed()
        }

        subject.findViewById<ImageView>(R.id.historyButton).setOnClickListener {
            goToScardHistory()
        }

        // Shown before the request starts so it covers the whole wait; dismissed only in onFinish.
        val waitingPopup = showWaitingPopup(environment.context as Activity)

        // The job gets a background executor, a UI-thread executor and a Unit input; the callbacks
        // below touch views and activities, so they rely on running on the UI thread.
        getLimitsTask = scardApi.getScardLimitsJob.start(
            ConstantExecutorJobInput(BackgroundExecutor, UiThreadExecutor, Unit),
            object : JobCallbackWithFailureAndProgress<GetScardLimitsOutput, GetScardLimitsFailure, Unit>() {
            override fun onFailure(failure: GetScardLimitsFailure) {
                // Connection and server errors show a toast and close the screen, while
                // NotAuthorized goes straight to authorization with no toast.
                when (failure) {
                    is GetScardLimitsFailure.ConnectionFailure -> {
                        val text = getResString(R.string.connectionFailure)
                        val logger = Logger.global
                        val level = LogLevel.Debug
                        // The toast text is logged only when Debug logging is enabled.
                        if (logger.isLogLevelEnabled(level)) {
                            logger.implementLog(level, "showToast", "text: \"$text\"")
                        }
                        // Built on the application context, so the toast does not depend on the
                        // screen that closes right after it.
                        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
                        closeDueToError()
                    }
                    is GetScardLimitsFailure.NotAuthorized -> {
                        closeAndGetToAuthorization()
                    }
                    is GetScardLimitsFailure.ServerError -> {
                        // The server's own message is shown to the user unchanged.
                        val text = failure.message
                        val logger = Logger.global
                        val level = LogLevel.Debug
                        if (logger.isLogLevelEnabled(level)) {
                            logger.implementLog(level, "showToast", "text: \"$text\"")
                        }
                        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
                        closeDueToError()
                    }
                }
            }

            // Progress carries Unit, so there is nothing to show.
            override fun onProgress(progress: Unit) {
            }

            override fun onSuccess(output: GetScardLimitsOutput) {
                // Tabs are opened in the order day, week, month; each gets the same time ranges
                // but its own period limits from the output.
                subject.findViewById<TabsView1>(R.id.tabsView).open(
                    containerView = subject.findViewById<ContainerView>(R.id.tabContainerView),
                    tabs = ListFromArray(
                        arrayOf<TabsView1.Tab<Unit>>(
                            ScardInfoTab(
                                name = getResString(R.string.day),
                                timeRangesByDays = output.timeRangesByDays,
                                scardLimits = output.daily,
                            ),
                            ScardInfoTab(
                                name = getResString(R.string.week),
                                timeRangesByDays = output.timeRangesByDays,
                                scardLimits = output.weekly,
                            ),
                            ScardInfoTab(
                                name = getResString(R.string.month),
                                timeRangesByDays = output.timeRangesByDays,
                                scardLimits = output.monthly,
                            ),
                        )
                    )
                )
            }

            // Runs when the job ends, clearing the task reference so onClose has nothing left to
            // cancel.
            override fun onFinish() {
                getLimitsTask = null
                waitingPopup.cancel()
            }

        })
    }

    override fun onClose() {
        // Cancels a request still in flight when the screen closes; because the field is then
        // cleared, a later close or a close after onFinish does nothing.
        getLimitsTask?.cancel()
        getLimitsTask = null
    }

    // Topic: Авторизация

    protected abstract fun closeAndGetToAuthorization()

    // Topic: Истрия операций по клиентской карте

    protected abstract fun goToScardHistory()

    // Topic: Ошибка

    protected abstract fun closeDueToError()

}
