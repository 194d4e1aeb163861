/*
 * Builds the popup from a service list and a lambda, and calls the lambda with the chosen service
 * as its receiver once the popup has closed.
 */
package com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice

import com.lanvovel.mellevo.model.scard.ScardService

import ic.struct.list.List

internal fun SelectPriorityServicePopupViewController(
    services: List<ScardService>,
    onServiceSelected: ScardService.() -> Unit,
) = object : SelectPriorityServicePopupViewController(services) {
    override fun onServiceSelected(service: ScardService) = onServiceSelected.invoke(service)
}
