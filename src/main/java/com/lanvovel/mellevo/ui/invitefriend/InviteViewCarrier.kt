/*
 * Runs the invite screen's view. On open it inflates the layout and wires the buttons, scroll
 * elevation, gift list, invited-friends block and info page. On each state update it cancels
 * pending work, restores the selected gift id, and loads gifts once from inviteApi, reusing the
 * cached list afterwards. The selection lives in selectedGiftId and gifts, which the list
 * callbacks and both action buttons read and which snapshotState writes back to InviteState.
 * Subclasses supply the hooks for bar elevation, loss of authorization, errors and contacts
 * navigation, and onClose cancels the same jobs and closes the child views.
 */
package com.lanvovel.mellevo.ui.invitefriend

import android.view.View
import android.webkit.WebView
import android.widget.ScrollView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.trackOpenInviteFriendScreen
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.io.invite.inviteApi
import com.lanvovel.mellevo.model.coupons.invite.Gift
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import com.lanvovel.mellevo.ui.invitefriend.invited.InvitedFriendsBlockViewCarrier
import com.lanvovel.mellevo.ui.invitefriend.selectablegifts.SelectableGiftsListView

import ic.android.system.screenDensityFactor
import ic.android.ui.activity.ext.share.shareText
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.throwables.NotExistsException
import ic.graphics.color.Color
import ic.gui.scroll.decorelevation.DecorElevationHandler
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List

abstract class InviteViewCarrier : GenerativeViewCarrier.UnitTransition<InviteState>() {

    protected abstract fun setDecorBottomElevation(elevation: Float)

    protected abstract fun onNotAuthorized()

    protected abstract fun onNetworkFailure()

    protected abstract fun onServerError(message: String)

    protected abstract fun goToContacts(textToSend: String)


    /**
     * Each view getter calls findViewById on subject every time it is read, so no view reference
     * is kept between open and close.
     */
    private val backButton: View get() = subject.findViewById(R.id.backButton)

    private val scrollView: ScrollView get() = subject.findViewById(R.id.scrollView)

    internal val titleBar: View get() = subject.findViewById(R.id.titleBar)

    private val selectableGiftsListView: SelectableGiftsListView get() = subject.findViewById(R.id.selectableGiftsListView)

    private val shareInvitationButton: View get() = subject.findViewById(R.id.shareInvitationButton)

    private val contactsButton: View get() = subject.findViewById(R.id.contactsButton)

    private val invitedFriendsBlockLayoutContainer: CarrierView get() = subject.findViewById(R.id.invitedFriendsBlockLayoutContainer)

    private val infoTextWebView: WebView get() = subject.findViewById(R.id.infoTextWebview)


    /**
     * The nested block only reports loss of authorization, which is passed on to this carrier's
     * own hook.
     */
    private val invitedFriendsBlockViewCarrier = object : InvitedFriendsBlockViewCarrier() {

        override fun onNotAuthorized() {
            this@InviteViewCarrier.onNotAuthorized()
        }

    }


    /**
     * Pending jobs are kept so cancelAllJobs can stop them; each is null when that job is not
     * running.
     */
    private var loadGiftsTask: Cancelable? = null

    private var selectedGiftId: Long? = null

    /**
     * Stays null until the first successful getGifts, and while it is null both action buttons
     * ignore clicks.
     */
    private var gifts: List<Gift>? = null


    private var getLinkTask: Cancelable? = null


    private var waitingPopup: Cancelable? = null


    override fun initSubject() = inflateView(R.layout.invite)

    override fun onOpen(subject: View) {
        trackOpenInviteFriendScreen()
        backButton.setOnClickListener {
            activity.onBackPressed()
        }
        // Top elevation goes to titleBar scaled by density and truncated to whole pixels, e.g. 5f
        // at 2.625 gives 13f; bottom elevation is passed on still in dp, and
        // setDecorBottomElevation does its own conversion.
        scrollView.setDecorElevationHandler(
            object : DecorElevationHandler(
                maxTopBarElevation = 8f,
                maxBottomBarElevation = 16f,
            ) {

                override fun setTopBarElevation(elevation: Float) {
                    titleBar.setElevation(
                        (elevation * screenDensityFactor).toInt().toFloat(),
                    )
                }

                override fun setBottomBarElevation(elevation: Float) {
                    setDecorBottomElevation(
                        elevation = elevation,
                    )
                }

            }
        )
        // A selection click only stores the id and passes the same list again so every item
        // rechecks isSelected; the !! assumes a click comes only after gifts was loaded and handed
        // to setItems.
        selectableGiftsListView.init(
            isSelected = { giftId -> giftId == selectedGiftId },
            onSelectClick = { giftId ->
                selectedGiftId = giftId
                selectableGiftsListView.setItems(gifts!!)
            },
        )
        // Finds the selected gift by id with a linear scan of the loaded list; with no selection
        // or no list the click is ignored, and an id missing from the list ends in a
        // RuntimeException.
        shareInvitationButton.setOnClickListener {
            val giftId = selectedGiftId ?: return@setOnClickListener
            val giftList = gifts ?: return@setOnClickListener
            // The selected gift is expected to be in the loaded list
            val gift = try {
                run {
                    val length = giftList.length
                    for (index in 0L until length) {
                        val item = giftList.get(index)
                        if (item.id == giftId) return@run item
                    }
                    throw NotExistsException
                }
            } catch (notExists: NotExistsException) {
                throw RuntimeException()
            }
            activity.shareText(gift.textToShare)
        }
        // Same lookup as the share button, but the gift text goes to goToContacts instead of
        // activity.shareText.
        contactsButton.setOnClickListener {
            val giftId = selectedGiftId ?: return@setOnClickListener
            val giftList = gifts ?: return@setOnClickListener
            val gift = try {
                run {
                    val length = giftList.length
                    for (index in 0L until length) {
                        val item = giftList.get(index)
                        if (item.id == giftId) return@run item
                    }
                    throw NotExistsException
                }
            } catch (notExists: NotExistsException) {
                throw RuntimeException()
            }
            goToContacts(gift.textToShare)
        }
        invitedFriendsBlockLayoutContainer.setViewCarrier(invitedFriendsBlockViewCarrier)
        infoTextWebView.setupAsMellevoWebView()
        // The invite info HTML from infoApi is rendered with black text.
        infoTextWebView.loadMellevoStyledPage(
            bodyInnerHtml = infoApi.inviteInfoHtml,
            textColor = Color.Black,
        )
    }


    /**
     * Cancels each pending job and clears its reference; runs before every state update and on
     * close.
     */
    private fun cancelAllJobs() {
        waitingPopup?.cancel()
        waitingPopup = null

        loadGiftsTask?.cancel()
        loadGiftsTask = null

        getLinkTask?.cancel()
        getLinkTask = null
    }

    override fun onUpdateState(subject: View, state: InviteState, transition: Unit?) {
        cancelAllJobs()

        selectedGiftId = state.selectedGiftId
        // The list view is closed before items are set again, either from the cache or after
        // loading.
        selectableGiftsListView.close()

        // Gifts are fetched only while no list is cached; a load still running is cancelled above
        // and started again here.
        if (gifts == null) {
            loadGiftsTask = inviteApi.getGifts(
                onFinish = {
                    loadGiftsTask = null
                },
                onNotAuthorized = ::onNotAuthorized,
                onNetworkFailure = ::onNetworkFailure,
                onServerError = ::onServerError,
                onSuccess = { gifts ->
                    this.gifts = gifts
                    if (selectedGiftId == null && gifts.length != 0L) {
                        // With no saved selection the first gift is selected, e.g. gifts with ids
                        // 7 and 9 select 7; an empty list leaves nothing selected.
                        selectedGiftId = gifts.get(0).id
                    }
                    selectableGiftsListView.setItems(gifts)
                }
            )
        } else {
            selectableGiftsListView.setItems(gifts!!)
        }

    }

    /**
     * Only the selected id is saved, so the gift list is fetched again when a new carrier restores
     * this state.
     */
    override fun snapshotState() = InviteState(
        selectedGiftId = selectedGiftId,
    )

    /**
     * Besides the jobs, both child views are closed so the gift list and invited-friends block
     * release their own work.
     */
    override fun onClose() {
        cancelAllJobs()

        selectableGiftsListView.close()
        invitedFriendsBlockLayoutContainer.close()
    }



}
