/*
 * Hosts the add-level-card flow as two screens, card scanning and manual entry, shown one at a
 * time inside a nested CarrierView and chosen by the AddLevelCardState value. Both child carriers
 * submit through the same addBonusCard call, so API outcomes reach the subclass hooks
 * onNotAuthorized and onSuccess the same way whichever screen was used. Each state change swaps
 * the child, picks a slide direction and sets whether the top and bottom decor are light. The
 * subclass supplies navigation, decor handling and the camera permission request.
 */
package com.lanvovel.mellevo.ui.levelcard.addlevelcard

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.bonuses.LevelCardApi
import com.lanvovel.mellevo.io.bonuses.socarapi.MellevoLevelCardApi
import com.lanvovel.mellevo.ui.levelcard.addlevelcard.AddLevelCardState.ManualEntering
import com.lanvovel.mellevo.ui.levelcard.addlevelcard.AddLevelCardState.Scanning
import com.lanvovel.mellevo.ui.levelcard.addlevelcard.manualentering.ManualEnteringViewCarrier
import com.lanvovel.mellevo.ui.levelcard.addlevelcard.scanning.ScanningViewCarrier
import ic.android.storage.res.getResString
import ic.android.ui.view.trans.AndroidViewTransition
import ic.android.ui.view.trans.SimpleAndroidViewTransition
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable

abstract class AddLevelCardViewCarrier : GenerativeViewCarrier.UnitTransition<AddLevelCardState>() {

    protected abstract fun goBack()

    protected abstract fun setIsTopDecorLight(isLight: Boolean)

    protected abstract fun setIsBottomDecorLight(isLight: Boolean)

    protected abstract fun requestCameraPermission()

    protected abstract fun onNotAuthorized()

    protected abstract fun onSuccess()

    override fun initSubject() = inflateView(R.layout.add_level_card)

    /**
     * Resolved on every access, and it always returns the MellevoLevelCardApi object.
     */
    private val levelCardApi : LevelCardApi get() = MellevoLevelCardApi

    /**
     * Shared by both child carriers. A network failure becomes the localized connection-failure
     * text passed to onFailure, and a server error's message goes to onFailure unchanged. The
     * returned Cancelable goes back to the child so it can track or cancel the request.
     */
    private fun addBonusCard(
        cardNumber: String,
        onFinish: () -> Unit,
        onFailure: (message: String) -> Unit,
    ): Cancelable =
        levelCardApi.addLevelCard(
            cardNumber =
                cardNumber,
            onFinish =
                onFinish,
            onNotAuthorized =
                ::onNotAuthorized,
            onNetworkFailure =
                { onFailure(getResString(R.string.connectionFailure)) },
            onServerError =
                onFailure,
            onSuccess =
                ::onSuccess,
        )

    /**
     * Child for the Scanning state. It sends camera permission requests up to the subclass, and
     * the grant comes back to it through notifyCameraPermissionGranted.
     */
    private val scanningViewCarrier = object : ScanningViewCarrier() {

        override fun requestCameraPermission() =
            this@AddLevelCardViewCarrier.requestCameraPermission()

        // Goes through the state setter so onUpdateState picks the slide direction for the switch.
        override fun goToManualEntering() { this@AddLevelCardViewCarrier.state = ManualEntering }

        override fun handleCardNumber(
            cardNumber: String,
            onFinish: () -> Unit,
            onFailure: (message: String) -> Unit,
        ) =
            addBonusCard(
                cardNumber = cardNumber,
                onFinish = onFinish,
                onFailure = onFailure,
            )
    }

    /**
     * Child for the ManualEntering state. Its cancel button leaves the whole flow through goBack
     * rather than returning to scanning as onBackButton does.
     */
    private val manualEnteringViewCarrier = object : ManualEnteringViewCarrier() {

        override fun onCancel() =
            goBack()

        override fun handleCardNumber(
            cardNumber: String,
            onFinish: () -> Unit,
            onFailure: (message: String) -> Unit,
        ) =
            addBonusCard(
                cardNumber = cardNumber,
                onFinish = onFinish,
                onFailure = onFailure,
            )
    }

    /**
     * Looked up from subject on each access rather than cached.
     */
    private val containerView get() = subject.findViewById<CarrierView>(R.id.containerView)

    override fun onUpdateState(
        subject: View,
        state: AddLevelCardState,
        transition: Unit?,
    ) {
        // Worked case: with a non-null transition, going from ManualEntering to Scanning slides
        // left to right and going from Scanning to ManualEntering slides right to left. A null
        // transition, or an update that stays in the same state, swaps the child with no
        // animation.
        when (state) {

            Scanning -> {
                containerView.setViewCarrier(
                    viewCarrier = scanningViewCarrier,
                    // The slide direction depends on the state being left
                    externalTransition = when (transition) {
                        null -> AndroidViewTransition.None
                        else -> when (this.state) {
                            Scanning -> AndroidViewTransition.None
                            ManualEntering -> SimpleAndroidViewTransition.LeftToRight()
                        }
                    }
                )
                // Scanning keeps the top decor light but the bottom one dark, while manual entry
                // sets both light.
                setIsTopDecorLight(true)
                setIsBottomDecorLight(false)
            }

            ManualEntering -> {
                containerView.setViewCarrier(
                    viewCarrier = manualEnteringViewCarrier,
                    externalTransition = when (transition) {
                        null -> AndroidViewTransition.None
                        else -> when (this.state) {
                            Scanning -> SimpleAndroidViewTransition.RightToLeft()
                            ManualEntering -> AndroidViewTransition.None
                        }
                    }
                )
                setIsTopDecorLight(true)
                setIsBottomDecorLight(true)
            }

        }
    }

    /**
     * In manual entry, back returns to scanning through the state setter, so it gets the
     * left-to-right slide. Back from scanning leaves the flow.
     */
    fun onBackButton() {
        when (state) {

            Scanning ->
                goBack()

            ManualEntering ->
                state = Scanning

        }
    }

    /**
     * Forwarded to the scanning child even while the current state is ManualEntering.
     */
    fun notifyCameraPermissionGranted() =
        scanningViewCarrier.notifyCameraPermissionGranted()

}
