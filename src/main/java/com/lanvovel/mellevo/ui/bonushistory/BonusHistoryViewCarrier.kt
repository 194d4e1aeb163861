/*
 * Bonus history screen that loads two things in parallel: the level card block and the bonus
 * history list. A waiting, error or success layout is shown according to their results. Each
 * source sets its own loaded flag, and the success layout appears only once both flags are true.
 * Any error from either source switches to the error layout immediately. Subclasses supply the
 * reaction to an unauthorized response and the bottom bar elevation.
 */
package com.lanvovel.mellevo.ui.bonushistory

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.bonushistory.bonusHistoryApi
import com.lanvovel.mellevo.ui.levelcard.block.LevelCardBlockView
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.interfaces.cancelable.Cancelable

internal abstract class BonusHistoryViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View {
        val view = inflateView(R.layout.bonus_history)

        // Reads activity once here, so the back button lambda keeps this value.
        val activity = activity
        view.findViewById<ImageView>(R.id.backButton).setOnClickListener { activity.onBackPressed() }
        view.findViewById<ScrollView>(R.id.scrollView).setDecorElevationHandler(
            onDecor = { px ->
                if (Build.VERSION.SDK_INT >= 21) {
                    view.findViewById<FrameLayout>(R.id.titleBar).elevation = px.toFloat()
                }
            },
            onBottomBar = { px ->
                setBottomBarElevationPx(px)
            },
        )
        // Level card callbacks check isOpen, so results arriving after close change no layouts.
        // onSuccess still records the flag either way.
        view.findViewById<LevelCardBlockView>(R.id.levelCardBlockView).init(
            onNotAuthorized = { onNotAuthorized() },
            onFailure = {
                if (isOpen()) {
                    handleError(getResString(R.string.connectionFailure))
                }
            },
            onError = { message ->
                if (isOpen()) {
                    handleError(message)
                }
            },
            onSuccess = {
                isLevelCardLoaded = true

                if (isOpen()) {
                    handleSuccess()
                }
            },
        )

        return view
    }

    protected abstract fun onNotAuthorized()

    protected abstract fun setBottomBarElevationPx(elevationPx: Int)

    /**
     * Set only by the level card callback and cleared only in onClose, so reloading the history
     * keeps it.
     */
    private var isLevelCardLoaded = false

    /**
     * Cleared on every state update, so a new request must succeed again before the success layout
     * can show.
     */
    private var isBonusHistoryLoaded = false

    /**
     * In-flight history request. It is cleared in onFinish and cancelled on reload or close, so at
     * most one is pending.
     */
    private var getBonusHistoryJob: Cancelable? = null

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        isBonusHistoryLoaded = false

        // Cancels any earlier request first, so a stale response cannot overwrite the new one.
        getBonusHistoryJob?.cancel()
        getBonusHistoryJob = null

        // Shows waiting until both loads succeed or one of them fails.
        subject.findViewById<FrameLayout>(R.id.waitingLayout).visibility = View.VISIBLE
        subject.findViewById<FrameLayout>(R.id.errorLayout).visibility = View.GONE
        subject.findViewById<FrameLayout>(R.id.successLayout).visibility = View.GONE

        getBonusHistoryJob = bonusHistoryApi.getBonusHistory(
            onFinish = {
                getBonusHistoryJob = null
            },
            onNotAuthorized = {
                onNotAuthorized()
            },
            onFailure = {
                handleError(getResString(R.string.connectionFailure))
            },
            onError = { message ->
                handleError(message)
            },
            onSuccess = { bonusHistory ->
                isBonusHistoryLoaded = true

                subject.findViewById<BonusHistoryItemsContainer>(R.id.itemsContainer)
                    .postSetItems(bonusHistory)
                handleSuccess()
            },
        )
    }

    /**
     * Shows the error layout with the given message, whichever source failed.
     */
    private fun handleError(message: String) {
        subject.findViewById<FrameLayout>(R.id.waitingLayout).visibility = View.GONE
        subject.findViewById<FrameLayout>(R.id.errorLayout).visibility = View.VISIBLE
        subject.findViewById<FrameLayout>(R.id.successLayout).visibility = View.GONE
        subject.findViewById<TextView>(R.id.errorTextView).text = message
    }

    /**
     * Both checks must pass. If the history arrives first, the screen stays on waiting until the
     * level card succeeds, and the reverse also holds.
     */
    private fun handleSuccess() {
        if (!isLevelCardLoaded) return
        if (!isBonusHistoryLoaded) return

        subject.findViewById<FrameLayout>(R.id.waitingLayout).visibility = View.GONE
        subject.findViewById<FrameLayout>(R.id.errorLayout).visibility = View.GONE
        subject.findViewById<FrameLayout>(R.id.successLayout).visibility = View.VISIBLE
    }

    /**
     * Cancels the pending history request, so its callbacks stop touching the views after close.
     */
    override fun onClose() {
        isLevelCardLoaded = false

        getBonusHistoryJob?.cancel()
        getBonusHistoryJob = null
    }

}
