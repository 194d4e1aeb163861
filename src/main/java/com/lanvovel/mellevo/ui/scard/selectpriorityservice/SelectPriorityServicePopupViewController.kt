/*
 * A popup lets the user pick one service from a four-column grid, with the current choice marked.
 * onOpen binds a list controller to the grid, onSetState rebuilds every cell from the services
 * list, and onClose releases the controller. onSetState depends on onOpen having run first.
 * Tapping a cell closes the popup and then reports the service through onServiceSelected.
 */
package com.lanvovel.mellevo.ui.scard.selectpriorityservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.ScardService
import ic.android.ui.popup.PopupViewEnvironment
import ic.android.ui.view.control.list.openAsListController
import ic.design.control.gen.BaseGenerativeSetStateControllerWithEnv
import ic.base.throwables.Break
import ic.base.throwables.Skip
import ic.design.control.list.ListController
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.struct.list.editable.array.ArrayEditableList
import kotlinx.android.synthetic.main.scard_selectservice_popup.view.*

abstract class SelectPriorityServicePopupViewController
(private val services: List<ScardService>) : BaseGenerativeSetStateControllerWithEnv<View, ScardService?, PopupViewEnvironment>() {

    override fun initSubject(): View =
            LayoutInflater.from(environment.context)
                    .inflate(R.layout.scard_selectservice_popup, environment.containerView, false)

    // This is non-null only between onOpen and onClose, so the !! in onSetState and onClose fails
    // outside that window.
    private var itemsListController: ListController<ServicesItem>? = null

    override fun onOpen() {
        val gridLayout = subject.servicesGridLayout as ViewGroup
        // Each item view is inflated against the grid.
        itemsListController = gridLayout.openAsListController {
            object : ServicesItemViewController() {
                override fun onClick(service: ScardService) {
                    // The popup is asked to close before the callback runs.
                    this@SelectPriorityServicePopupViewController.environment.closePopup()
                    onServiceSelected(service)
                }
            }
        }
    }

    override fun onSetState(state: ScardService?) {
        val items = ArrayEditableList<ServicesItem>()
        services.forEach { service ->
            try {
                // A cell is selected only when its service equals the current state, so a null
                // state selects none.
                items.add(ServicesItem(service, service == state))
            } catch (skip: Skip) { }
        }
        // Fill the last grid row with empty items
        val grideItemsCount = 4
        // This is the remainder past full rows. For example, 6 services give 6 % 4 = 2, so 4 - 2 =
        // 2 empty cells pad the grid to 8, while 8 services add none.
        val gridSize = services.length % grideItemsCount
        if (gridSize != 0L) {
            var i = 0
            while (i < grideItemsCount - gridSize) {
                try {
                    items.add(ServicesItem(null, false))
                    i++
                } catch (b: Break) { break }
            }
        }
        // The whole grid content is replaced by the rebuilt list on every state change.
        itemsListController!!.setState(items, Unit)
    }

    override fun onClose() {
        itemsListController!!.close()
        itemsListController = null
    }

    abstract fun onServiceSelected(service: ScardService)
}
