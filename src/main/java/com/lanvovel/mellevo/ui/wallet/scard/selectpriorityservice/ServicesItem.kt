/*
 * One grid cell: a service, or null for an empty placeholder, plus its selection flag.
 */
package com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice

import com.lanvovel.mellevo.model.scard.ScardService

internal class ServicesItem(
    val service: ScardService?,
    val isSelected: Boolean,
)
