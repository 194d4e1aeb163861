/*
 * Shows one charity project on a screen whose inner carrier view swaps between waiting, error and
 * loaded views. Each state update cancels any pending project request, shows the waiting view,
 * then asks `charityApi` for the project by `state.projectId`. The result callbacks replace the
 * inner view with an error view or a loaded view. The pending request is the only shared state,
 * and it is cancelled again in `onClose`. The loaded view forwards elevation changes to the title
 * bar and enter-amount navigation to the subclass.
 */
package com.lanvovel.mellevo.ui.charity.project

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.charity.charityApi
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier

import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable

/**
 * Subclasses supply the auth-failure and navigation reactions. `onNotAuthorized` is passed
 * straight to the API, so this class does not replace the waiting view in that case.
 */
abstract class CharityProjectViewCarrier : GenerativeViewCarrier.UnitTransition<CharityProjectState>() {

    protected abstract fun onNotAuthorized()
    protected abstract fun goToEnterAmount(project: CharityProject)

    override fun initSubject(): View {
        return inflateView(R.layout.charity_project).apply {
            findViewById<ImageView>(R.id.backButton).apply {
                // The local copy shadows the property, so the click listener uses the activity
                // captured when the subject was created.
                val activity = activity
                setOnClickListener {
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Handle of the in-flight `getProject` request, or null when none is running.
     */
    private var getProjectJob: Cancelable? = null

    /**
     * Cancelling and then clearing the handle makes repeated calls, as from `onUpdateState`
     * followed by `onClose`, harmless.
     */
    private fun cancelAllJobs() {
        getProjectJob?.cancel()
        getProjectJob = null
    }

    override fun onUpdateState(
        subject: View,
        state: CharityProjectState,
        transition: Unit?
    ) {
        // Cancels the earlier request first so its callbacks cannot replace the view built for
        // this newer state.
        cancelAllJobs()
        subject.findViewById<CarrierView>(R.id.charityProjectCarrierView).setViewCarrier(
            WaitingViewCarrier()
        )
        getProjectJob = charityApi.getProject(
            projectId = state.projectId,
            onNetworkFailure = {
                subject.findViewById<CarrierView>(R.id.charityProjectCarrierView).setViewCarrier(
                    ErrorViewCarrier(),
                    ErrorState.NetworkFailure
                )
            },
            onNotAuthorized = this::onNotAuthorized,
            onServerError = { message ->
                subject.findViewById<CarrierView>(R.id.charityProjectCarrierView).setViewCarrier(
                    ErrorViewCarrier(),
                    ErrorState.ServerError(message)
                )
            },
            onNoSuchProject = {
                subject.findViewById<CarrierView>(R.id.charityProjectCarrierView).setViewCarrier(
                    ErrorViewCarrier(),
                    ErrorState.ServerError(R.string.nothingFound.getResString())
                )
            },
            onSuccess = { item ->
                subject.findViewById<CarrierView>(R.id.charityProjectCarrierView).setViewCarrier(
                    object : CharityProjectLoadedViewCarrier() {
                        override fun setContainerTopElevationPx(elevationPx: Int) {
                            subject.findViewById<FrameLayout>(R.id.titleBar).apply {
                                // `View.elevation` exists only from API 21; on older devices the
                                // requested elevation is dropped.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    elevation = elevationPx.toFloat()
                                }
                            }
                        }

                        override fun goToEnterAmount(project: CharityProject) {
                            // The qualified `this` is needed because the anonymous object has its
                            // own `goToEnterAmount`, so an unqualified call would call itself.
                            this@CharityProjectViewCarrier.goToEnterAmount(project)
                        }
                    },
                    item
                )
            }
        )
    }

    /**
     * Stops a pending request once the carrier is closed, so no callback touches a discarded view.
     */
    override fun onClose() {
        cancelAllJobs()
    }

}
