/*
 * Popup that lays out a fixed list of services as a grid and marks the service equal to the
 * current state as selected. onOpen binds the grid to a list controller whose item controllers
 * close the popup and then report the tapped service through onServiceSelected. onSetState
 * rebuilds all items and pads them with empty placeholders, and onClose releases the controller.
 * Both onSetState and onClose use the controller with a non-null assertion, so a state must be set
 * only after onOpen and before onClose.
 */
package com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.ScardService
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewControllerWithEnv
import ic.android.ui.view.control.list.openAsListController
import ic.base.escape.skippable.Skip
import ic.design.control.list.ListController
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

internal abstract class SelectPriorityServicePopupViewController(
    private val services: List<ScardService>,
) : BaseGenerativeSetStateViewControllerWithEnv<ScardService?, AndroidPopupScope>() {

    override fun initSubject() = LayoutInflater.from(environment.context).inflate(
        R.layout.scard_selectservice_popup,
        environment.parentView,
        false
    )

    private val servicesGridLayout get() = subject.findViewById<ViewGroup>(R.id.servicesGridLayout)

    private var itemsListController: ListController<ServicesItem>? = null

    override fun onOpen() {
        itemsListController = servicesGridLayout.openAsListController {
            object : ServicesItemViewController() {
                override fun onClick(service: ScardService) {
                    // The popup is closed before the callback runs, so it is already dismissed
                    // when the subclass reacts.
                    this@SelectPriorityServicePopupViewController.environment.closePopup()
                    this@SelectPriorityServicePopupViewController.onServiceSelected(service)
                }
            }
        }
    }

    override fun onSetState(state: ScardService?) {
        val items: EditableList<ServicesItem> = DefaultEditableList()
        for (index in 0L until services.length) {
            val service = services[index]
            try {
                items.add(ServicesItem(service, service == state))
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
        }
        // Fill the last grid row of 4 with empty placeholders
        val remainder = services.length % 4L
        // For example, 6 services leave a remainder of 2, so 2 placeholders are added for 8 cells;
        // 8 services add none.
        if (remainder != 0L) {
            for (i in 0L until 4L - remainder) {
                items.add(ServicesItem(null, false))
            }
        }
        itemsListController!!.setState(items, Unit)
    }

    override fun onClose() {
        itemsListController!!.close()
        itemsListController = null
    }

    protected abstract fun onServiceSelected(service: ScardService)
}
