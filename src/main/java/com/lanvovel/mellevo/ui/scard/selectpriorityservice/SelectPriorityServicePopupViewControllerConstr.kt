/*
 * Builds the popup from a plain function: an anonymous subclass forwards each selected service to
 * the given lambda, so callers need not subclass the abstract controller.
 */
package com.lanvovel.mellevo.ui.scard.selectpriorityservice

import com.lanvovel.mellevo.model.scard.ScardService
import ic.struct.list.List

fun SelectPriorityServicePopupViewController(
        services: List<ScardService>,
        onServiceSelected: (ScardService) -> Unit,
): SelectPriorityServicePopupViewController = object : SelectPriorityServicePopupViewController(
        services = services,
) {
    override fun onServiceSelected(service: ScardService) = onServiceSelected.invoke(service)
}
