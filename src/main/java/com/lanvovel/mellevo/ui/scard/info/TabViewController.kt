/*
 * Fills a card-info tab with a list of time ranges by day, optional transaction-count and amount
 * limit blocks, and two service lists split by isIndividual. onOpen creates three list
 * controllers, keeps them in fields, and fills them. Services flagged toHideUnderCut are first
 * left out of both lists, and a "more" button later swaps in the full lists. onClose closes and
 * clears the same three controllers, so it must follow an onOpen.
 */
package com.lanvovel.mellevo.ui.scard.info

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import com.lanvovel.mellevo.model.scard.ScardLimits.Service
import com.lanvovel.mellevo.ui.common.info.showInfoPopup
import com.lanvovel.mellevo.ui.scard.info.service.ServiceViewController
import com.lanvovel.mellevo.ui.scard.info.timerangebyday.TimeRangeByDayViewController
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.control.list.openAsListController
import ic.android.util.intent.goToPhoneDialer
import ic.base.throwables.Break
import ic.base.throwables.Skip
import ic.design.control.list.ListController
import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.ext.count.isEmpty
import ic.struct.list.List
import ic.struct.list.fromjlist.ListFromJavaList
import kotlinx.android.synthetic.main.scard_info_tab.view.*

class TabViewController(
    private val timeRangesByDays : List<TimeRangeByDaysOfWeek>,
    private val scardLimits      : ScardLimits,
) : BaseGenerativeViewController() {

    // These three controllers are set in onOpen and read by the "more" click handler and by
    // onClose, which closes them and sets them back to null.
    private var timeRangesListController         : ListController<TimeRangeByDaysOfWeek>? = null
    private var individualServicesListController : ListController<Service>? = null
    private var commonServicesListController     : ListController<Service>? = null

    override fun initSubject() : View {
        // Passing the parent with attachToRoot false gives the layout the parent's layout params,
        // but returns the view unattached so the base controller can place it.
        return LayoutInflater.from(environment.context).inflate(R.layout.scard_info_tab, environment.parentView, false)
    }

    override fun onOpen() {

        // The lambda supplies a fresh TimeRangeByDayViewController for the list's items.
        val timeRangesListController = subject.timeRangesListView.openAsListController { TimeRangeByDayViewController() }
        this.timeRangesListController = timeRangesListController
        this.timeRangesListController!!.setState(this.timeRangesByDays, Unit)

        // The block shows only when both numbers are present. For example, count 3 and limit 10
        // give the text "3/10 " plus the unit string, and a progress of 0.3f.
        if (scardLimits.transactionsLimit != null && scardLimits.transactionsCount != null) {

            subject.transactionsLimitBlock.visibility = View.VISIBLE

            subject.transactionsCountTextView.text =
                "${scardLimits.transactionsCount}/${scardLimits.transactionsLimit} ${getResString(R.string.unit)}"

            subject.transactionsLimitProgressBar.progress =
                scardLimits.transactionsCount.toFloat() / scardLimits.transactionsLimit.toFloat()

        } else {
            subject.transactionsLimitBlock.visibility = View.GONE
        }

        // Same pattern for money: amountUah 250 and limit 1000 show "250/1000 " plus the currency
        // string, and a progress of 0.25f.
        if (scardLimits.amountLimitUah != null && scardLimits.amountUah != null) {

            subject.amountLimitBlock.visibility = View.VISIBLE

            subject.amountTextView.text =
                "${scardLimits.amountUah}/${scardLimits.amountLimitUah} ${getResString(R.string.uah)}"

            subject.amountLimitProgressBar.progress =
                scardLimits.amountUah.toFloat() / scardLimits.amountLimitUah.toFloat()

        } else {
            subject.amountLimitBlock.visibility = View.GONE
        }

        // The cast requires environment.context to be an Activity; any other context makes the
        // click throw ClassCastException.
        subject.individualServiceInfoButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (environment.context as Activity).showInfoPopup(
                    getResString(R.string.individualLimit),
                    getResString(R.string.individualLimitExplanation),
                )
            }
        })

        subject.commonServicesInfoButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (environment.context as Activity).showInfoPopup(
                    getResString(R.string.commonLimit),
                    getResString(R.string.commonLimitExplanation),
                )
            }
        })

        val individualServicesListController = subject.individualServicesListView.openAsListController { ServiceViewController() }
        this.individualServicesListController = individualServicesListController

        val commonServicesListController = subject.commonServicesListView.openAsListController { ServiceViewController() }
        this.commonServicesListController = commonServicesListController

        // A Skip caught inside the lambda ends only that element's step, so the loop goes on to
        // the next service.
        val individualServicesJavaList = ArrayList<Service>()
        scardLimits.services.forEach { service ->
            try {
                if (service.isIndividual == true) individualServicesJavaList.add(service)
            } catch (skip : Skip) {}
        }
        val individualServices : List<Service> = ListFromJavaList(individualServicesJavaList)

        val commonServicesJavaList = ArrayList<Service>()
        scardLimits.services.forEach { service ->
            try {
                // The test is != true, so a service whose isIndividual is null or false goes into
                // the common list; each service lands in exactly one of the two lists.
                if (service.isIndividual != true) commonServicesJavaList.add(service)
            } catch (skip : Skip) {}
        }
        val commonServices : List<Service> = ListFromJavaList(commonServicesJavaList)

        // At first each list shows only the services not flagged toHideUnderCut; the unfiltered
        // individualServices and commonServices are kept for the "more" button.
        val shownIndividualServicesJavaList = ArrayList<Service>()
        individualServices.forEach { service ->
            try {
                if (!service.toHideUnderCut) shownIndividualServicesJavaList.add(service)
            } catch (skip : Skip) {}
        }
        this.individualServicesListController!!.setState(
            ListFromJavaList(shownIndividualServicesJavaList), Unit
        )

        val shownCommonServicesJavaList = ArrayList<Service>()
        commonServices.forEach { service ->
            try {
                if (!service.toHideUnderCut) shownCommonServicesJavaList.add(service)
            } catch (skip : Skip) {}
        }
        this.commonServicesListController!!.setState(
            ListFromJavaList(shownCommonServicesJavaList), Unit
        )

        // Visibility follows the unfiltered individual list. The block stays visible even when
        // every individual service is hidden under the cut and its list starts out empty.
        subject.individualServicesBlock.visibility = if (individualServices.isEmpty()) View.GONE else View.VISIBLE

        // The whole services collection is scanned, so one hidden service in either group is
        // enough to show the button.
        var isAnyServiceHiddenUnderCut = false
        scardLimits.services.forEach { service ->
            if (service.toHideUnderCut) {
                isAnyServiceHiddenUnderCut = true
                // Stops the iteration at the first hidden service
                throw Break
            }
        }

        if (isAnyServiceHiddenUnderCut) {

            subject.moreButton.visibility = View.VISIBLE

            // Shows all services, including the ones hidden under the cut
            subject.moreButton.setOnClickListener(object : View.OnClickListener {
                // This replaces both filtered lists with the full ones and hides the button, so
                // the expansion happens once per open; nothing turns it back.
                override fun onClick(v: View) {
                    this@TabViewController.individualServicesListController!!.setState(individualServices, Unit)
                    this@TabViewController.commonServicesListController!!.setState(commonServices, Unit)
                    subject.moreButton.visibility = View.GONE
                }
            })

        } else {
            subject.moreButton.visibility = View.GONE
        }

        subject.scardSupportButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v : View?) {
                (environment.context as Activity).goToPhoneDialer("000 000 00 00")
            }
        })

        subject.scardSupportPhoneNumberTextView.text = "000 000 00 00"

    }

    // Each !! throws if onOpen has not run since the last close. Nulling the fields lets a later
    // onOpen create fresh controllers.
    override fun onClose() {
        this.timeRangesListController!!.close()
        this.timeRangesListController = null
        this.individualServicesListController!!.close()
        this.individualServicesListController = null
        this.commonServicesListController!!.close()
        this.commonServicesListController = null
    }

}
