/*
 * Builds one tab of the card info screen from a layout. It fills a time-ranges list, two
 * usage-against-limit blocks with progress bars, and three service lists split by the isIndividual
 * flag, and wires up two info popups and a support dialer. onOpen attaches four list controllers
 * to the inflated subject and gives them their first state, which the more button's click listener
 * later replaces; onClose closes and clears the same four controllers. onClose dereferences every
 * controller with !!, so it must only follow onOpen. Services marked toHideUnderCut stay out of
 * the lists until the more button is pressed.
 */
package com.lanvovel.mellevo.ui.wallet.scard.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import com.lanvovel.mellevo.model.scard.ScardLimits.Service
import com.lanvovel.mellevo.ui.common.info.popup.openInfoPopup
import com.lanvovel.mellevo.ui.wallet.scard.info.service.ServiceViewController
import com.lanvovel.mellevo.ui.wallet.scard.info.timerangebyday.TimeRangeByDayViewController
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.nav.external.openPhoneDialer
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.control.list.openAsListController
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.design.control.list.ListController
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList

/**
 * When timeRangesByDays is null, the whole time ranges section is hidden rather than shown as an
 * empty list.
 */
class TabViewController(
    private val timeRangesByDays: List<TimeRangeByDaysOfWeek>?,
    private val scardLimits: ScardLimits,
) : BaseGenerativeViewController() {

    /**
     * Assigned in onOpen and cleared in onClose, so it is null outside that window.
     */
    private var timeRangesListController: ListController<TimeRangeByDaysOfWeek>? = null

    /**
     * Each of these three controllers renders one part of scardLimits.services; the more button
     * swaps their filtered lists for the full ones.
     */
    private var individualServicesListController: ListController<Service>? = null
    private var commonServicesListController: ListController<Service>? = null
    private var otherServicesListController: ListController<Service>? = null

    /**
     * attachToRoot is false, so parentView only supplies layout params and the returned view is
     * not yet added to it.
     */
    override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(
        R.layout.scard_info_tab,
        environment.parentView,
        false,
    )

    /**
     * These extension getters call findViewById on every access; nothing is cached, so each use
     * searches the subject's hierarchy again.
     */
    private val View.timeRangesLayout:
            View get() = findViewById(R.id.timeRangesLayout)

    private val View.timeRangesListView:
            ViewGroup get() = findViewById(R.id.timeRangesListView)

    private val View.transactionsLimitBlock:
            View get() = findViewById(R.id.transactionsLimitBlock)

    private val View.transactionsCountTextView:
            TextView get() = findViewById(R.id.transactionsCountTextView)

    private val View.transactionsLimitProgressBar:
            RoundLinearProgressBar get() = findViewById(R.id.transactionsLimitProgressBar)

    private val View.amountLimitBlock:
            View get() = findViewById(R.id.amountLimitBlock)

    private val View.amountTextView:
            TextView get() = findViewById(R.id.amountTextView)

    private val View.amountLimitProgressBar:
            RoundLinearProgressBar get() = findViewById(R.id.amountLimitProgressBar)

    private val View.individualServiceInfoButton:
            View get() = findViewById(R.id.individualServiceInfoButton)

    private val View.commonServicesInfoButton:
            View get() = findViewById(R.id.commonServicesInfoButton)

    private val View.individualServicesListView:
            ViewGroup get() = findViewById(R.id.individualServicesListView)

    private val View.commonServicesListView:
            ViewGroup get() = findViewById(R.id.commonServicesListView)

    private val View.individualServicesBlock:
            View get() = findViewById(R.id.individualServicesBlock)

    private val View.commonServicesBlock:
            View get() = findViewById(R.id.commonServicesBlock)

    private val View.otherServicesBlock:
            View get() = findViewById(R.id.otherServicesBlock)

    private val View.otherServicesListView:
            ViewGroup get() = findViewById(R.id.otherServicesListView)

    private val View.moreButton:
            View get() = findViewById(R.id.moreButton)

    private val View.scardSupportButton:
            View get() = findViewById(R.id.scardSupportButton)

    private val View.scardSupportPhoneNumberTextView:
            TextView get() = findViewById(R.id.scardSupportPhoneNumberTextView)

    // Copies the services that match the predicate into a new list
    private fun List<Service>.filterServices(predicate: (Service) -> Boolean): List<Service> {
        // Keeps the source order and leaves the source list untouched; an empty input or a
        // predicate that never matches yields an empty list.
        val result = DefaultEditableList<Service>()
        for (index in 0L until length) {
            val service = get(index)
            if (predicate(service)) result.add(service)
        }
        return result
    }

    override fun onOpen() {

        // Created even when timeRangesByDays is null, so onClose can close it without a null
        // check.
        timeRangesListController = subject.timeRangesListView.openAsListController { TimeRangeByDayViewController() }
        if (timeRangesByDays == null) {
            subject.timeRangesLayout.isVisible = false
        } else {
            subject.timeRangesLayout.isVisible = true
            timeRangesListController!!.setState(timeRangesByDays, Unit)
        }

        // The block is shown only when both count and limit are present; for example, count 3 and
        // limit 10 give the text "3/10" plus the unit string, and progress 0.3.
        if (scardLimits.transactionsLimit != null && scardLimits.transactionsCount != null) {
            subject.transactionsLimitBlock.isVisible = true
            subject.transactionsCountTextView.text = "${scardLimits.transactionsCount}/${scardLimits.transactionsLimit} ${R.string.unit.getResString()}"
            subject.transactionsLimitProgressBar.progress = scardLimits.transactionsCount!!.toFloat() / scardLimits.transactionsLimit!!.toFloat()
        } else {
            subject.transactionsLimitBlock.isVisible = false
        }

        // Works the same way as the transactions block: an amount of 250 against a limit of 1000
        // gives progress 0.25.
        if (scardLimits.amountLimitUah != null && scardLimits.amountUah != null) {
            subject.amountLimitBlock.isVisible = true
            subject.amountTextView.text = "${scardLimits.amountUah}/${scardLimits.amountLimitUah} ${R.string.uah.getResString()}"
            subject.amountLimitProgressBar.progress = scardLimits.amountUah!!.toFloat() / scardLimits.amountLimitUah!!.toFloat()
        } else {
            subject.amountLimitBlock.isVisible = false
        }

        // The context is cast to Activity, so the popup only works when the environment's context
        // is an Activity; the same holds for the other listeners.
        subject.individualServiceInfoButton.setOnClickListener {
            (environment.context as Activity).openInfoPopup(
                title = R.string.individualLimit.getResString(),
                bodyHtml = R.string.individualLimitExplanation.getResString(),
            )
        }

        subject.commonServicesInfoButton.setOnClickListener {
            (environment.context as Activity).openInfoPopup(
                title = R.string.commonLimit.getResString(),
                bodyHtml = R.string.commonLimitExplanation.getResString()
            )
        }

        individualServicesListController = subject.individualServicesListView.openAsListController { ServiceViewController() }
        commonServicesListController = subject.commonServicesListView.openAsListController { ServiceViewController() }
        otherServicesListController = subject.otherServicesListView.openAsListController { ServiceViewController() }

        // Splits on the nullable flag three ways (true, false, null), so every service falls into
        // exactly one of the three lists.
        val individualServices = scardLimits.services.filterServices { it.isIndividual == true }
        val commonServices = scardLimits.services.filterServices { it.isIndividual == false }
        val otherServices = scardLimits.services.filterServices { it.isIndividual == null }

        // At first each list shows only the services not marked toHideUnderCut.
        individualServicesListController!!.setState(individualServices.filterServices { !it.toHideUnderCut }, Unit)
        commonServicesListController!!.setState(commonServices.filterServices { !it.toHideUnderCut }, Unit)
        otherServicesListController!!.setState(otherServices.filterServices { !it.toHideUnderCut }, Unit)

        // Visibility is taken from the unfiltered lists, so a block stays visible even if all of
        // its services are under the cut; its list stays empty until more is pressed.
        subject.individualServicesBlock.isVisible = individualServices.length != 0L
        subject.commonServicesBlock.isVisible = commonServices.length != 0L
        subject.otherServicesBlock.isVisible = otherServices.length != 0L

        // Scans the whole list and stops at the first service marked toHideUnderCut. The more
        // button appears only if such a service exists, in any of the three lists.
        val services = scardLimits.services
        var hasServicesUnderCut = false
        for (index in 0L until services.length) {
            if (services.get(index).toHideUnderCut) {
                hasServicesUnderCut = true
                break
            }
        }

        if (!hasServicesUnderCut) {
            subject.moreButton.isVisible = false
        } else {
            subject.moreButton.isVisible = true
            // Shows the services hidden under the cut as well
            subject.moreButton.setOnClickListener {
                // Replaces each list with its unfiltered version and then hides the button, so the
                // expansion happens once per open.
                individualServicesListController!!.setState(individualServices, Unit)
                commonServicesListController!!.setState(commonServices, Unit)
                otherServicesListController!!.setState(otherServices, Unit)
                subject.moreButton.isVisible = false
            }
        }


        subject.scardSupportButton.setOnClickListener {
            (environment.context as Activity).openPhoneDialer("000 000 00 00")
        }

        subject.scardSupportPhoneNumberTextView.text = "000 000 00 00"

    }

    override fun onClose() {

        // Each controller is closed and then set to null, so a second onClose, or one without a
        // preceding onOpen, throws on the !!.
        timeRangesListController!!.close()
        timeRangesListController = null

        individualServicesListController!!.close()
        individualServicesListController = null

        commonServicesListController!!.close()
        commonServicesListController = null

        otherServicesListController!!.close()
        otherServicesListController = null
    }

}
