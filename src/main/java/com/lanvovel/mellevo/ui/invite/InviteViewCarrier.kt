/*
 * Runs an invite screen that inflates its layout, wires the back, share and contacts buttons,
 * loads the gift list through inviteApi and tracks which gift is selected. onUpdateState restores
 * selectedGiftId from an InviteState and starts the gift request only while gifts is still null.
 * snapshotState writes the selection back out. Request failures, bottom bar elevation and the
 * contacts hand-off go to abstract methods that a subclass supplies. Pending tasks are cancelled
 * on every state update and on close.
 */
package com.lanvovel.mellevo.ui.invite

import ic.struct.list.ext.length.isNotEmpty
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scroll.decorelevation.DecorElevationHandler
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logAnalyticsReferralPageOpened
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.io.invite.inviteApi
import com.lanvovel.mellevo.model.coupons.invite.Gift
import com.lanvovel.mellevo.ui.invite.invited.InvitedFriendsBlockViewCarrier
import com.lanvovel.mellevo.ui.invite.selectablegifts.SelectableGiftsListView
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.intent.share.shareText
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.ext.reduce.find.findOrNull
import ic.struct.list.List

abstract class InviteViewCarrier: GenerativeViewCarrier.UnitTransition<InviteState>() {

    //////////////////////////////////////////////////
    // Properties
    //////////////////////////////////////////////////


    protected abstract fun setDecorBottomElevationPx(elevationPx: Int)
    /**
     * Called by the gift request and by the invited friends block below when the request is not
     * authorized.
     */
    protected abstract fun onNotAuthorized()
    protected abstract fun onNetworkFailure()
    protected abstract fun onServerError(message: String)
    protected abstract fun goToContacts(textToSend: String)

    /**
     * Handles of running work; cancelAllJobs cancels and nulls each of them before a new state is
     * applied or the screen closes.
     */
    private var loadGiftsTask: Cancelable? = null
    private var getLinkTask: Cancelable? = null
    private var waitingPopup: Cancelable? = null

    /**
     * Set after the first successful load; while it is null, each onUpdateState starts a new
     * request.
     */
    private var gifts: List<Gift>? = null
    private var selectedGiftId: Long? = null

    /**
     * Forwards the child block's not-authorized event to this carrier's own handler, so both use
     * one callback.
     */
    private val invitedFriendsBlockViewCarrier = object : InvitedFriendsBlockViewCarrier() { override fun onNotAuthorized() { this@InviteViewCarrier.onNotAuthorized() } }

    //////////////////////////////////////////////////
    // Contract
    //////////////////////////////////////////////////

    override fun initSubject(): View = inflateView(R.layout.invite).apply {

        findViewById<ImageView>(R.id.backButton)
            .setOnClickListener { activity.onBackPressed() }

        with(findViewById<ScrollView>(R.id.scrollView)) {
            // Each reported elevation is multiplied by screenDensityFactor and truncated to an
            // Int, e.g. 8 at a factor of 2.5 gives 20.
            setDecorElevationHandler(object : DecorElevationHandler(8f, 16f) {
                override fun setTopBarElevation(elevation: Float) {
                    val elevationPx = (elevation * screenDensityFactor).toInt()
                    with(this@apply.findViewById<FrameLayout>(R.id.titleBar)) {
                        // View elevation exists only from Lollipop on, so on older versions the
                        // title bar gets no elevation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            this.elevation = elevationPx.toFloat()
                        }
                    }
                }
                override fun setBottomBarElevation(elevation: Float) {
                    setDecorBottomElevationPx(elevationPx = (elevation * screenDensityFactor).toInt())
                }
            })
        }

        // Selecting a gift re-sets the same list so every item re-reads isGiftSelected and the
        // highlight moves.
        findViewById<SelectableGiftsListView>(R.id.selectableGiftsListView).init(
            isGiftSelected = { giftId: Long -> selectedGiftId == giftId },
            selectGift = { giftId: Long ->
                selectedGiftId = giftId
                findViewById<SelectableGiftsListView>(R.id.selectableGiftsListView).setItems(gifts!!)
            },
        )

        // Shares the selected gift's text; does nothing if no gift is selected, the gifts are not
        // loaded, or the selected id is not in the list.
        findViewById<FrameLayout>(R.id.shareInvitationButton).setOnClickListener {
            selectedGiftId?.let { giftId ->
            gifts?.findOrNull { gift -> gift.id == giftId }?.let { gift ->
                activity.shareText(gift.textToShare)
            }
        } }

        // Uses the same lookup as sharing, but passes the text to goToContacts.
        findViewById<TextView>(R.id.contactsButton).setOnClickListener {
            selectedGiftId?.let { giftId ->
                gifts?.findOrNull { gift -> gift.id == giftId }?.let { gift ->
                    goToContacts(gift.textToShare)
                }
            }
        }

        findViewById<CarrierView>(R.id.invitedFriendsBlockLayoutContainer).setViewCarrier(invitedFriendsBlockViewCarrier)

    }

    /**
     * Logs the page opening, then loads the info HTML as UTF-8 with no base URL or history URL.
     */
    override fun onOpen(subject: View) {
        logAnalyticsReferralPageOpened()
        subject.findViewById<WebView>(R.id.infoTextWebview).loadDataWithBaseURL(
            null, infoApi.inviteInfoHtml,
            "text/html", "utf-8", null
        )
    }

    private fun cancelAllJobs() {
        waitingPopup?.cancel()
        waitingPopup = null
        loadGiftsTask?.cancel()
        loadGiftsTask = null
        getLinkTask?.cancel()
        getLinkTask = null
    }

    override fun onUpdateState(
        subject: View,
        state: InviteState,
        transition: Unit?
    ) {
        // Cancels whatever the previous state started before the new state is applied.
        cancelAllJobs()


        selectedGiftId = state.selectedGiftId
        subject.findViewById<SelectableGiftsListView>(R.id.selectableGiftsListView).close()


        // The gifts load only once per carrier; later updates just restore the selection.
        if (gifts == null) {
            loadGiftsTask = inviteApi.getGifts(
                onFinish = {
                    loadGiftsTask = null
                },
                onNotAuthorized = { this@InviteViewCarrier.onNotAuthorized() },
                onNetworkFailure = { this@InviteViewCarrier.onNetworkFailure() },
                onServerError = { error -> this@InviteViewCarrier.onServerError(message = error) },
                onSuccess = { gifts ->
                    this@InviteViewCarrier.gifts = gifts

                    // Выбираем первый подарок
                    if (selectedGiftId == null && gifts.isNotEmpty) {
                        // Falls back to the first gift only when the state carried no selection,
                        // so a restored id is kept as it is.
                        selectedGiftId = gifts[0].id
                    }
                    subject.findViewById<SelectableGiftsListView>(R.id.selectableGiftsListView).setItems(items = gifts)
                },
            )
        }
    }

    /**
     * Only the selection is saved; the gift list is not part of the state.
     */
    override fun snapshotState(): InviteState {
        return InviteState(selectedGiftId = selectedGiftId)
    }

    /**
     * Cancels pending work and closes both child views, so neither keeps running after the screen
     * is closed.
     */
    override fun onClose() {
        cancelAllJobs()
        subject.findViewById<SelectableGiftsListView>(R.id.selectableGiftsListView).close()
        subject.findViewById<CarrierView>(R.id.invitedFriendsBlockLayoutContainer).close()
    }


}
