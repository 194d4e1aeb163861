/*
 * Adapts a lambda with receiver into the abstract onClick, passing the tapped service as the
 * receiver.
 */
package com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice

import com.lanvovel.mellevo.model.scard.ScardService

internal fun ServicesItemViewController(
    onClick: ScardService.() -> Unit,
) = object : ServicesItemViewController() {
    override fun onClick(service: ScardService) = onClick.invoke(service)
}
