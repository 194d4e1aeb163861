/*
 * Opens a bottom popup built on a SelectPriorityServicePopupViewController over the given
 * services, passes selectedService along, and reports the user's pick through onServiceSelected;
 * 32 dp are converted to whole pixels.
 */
package com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice

import android.app.Activity

import com.lanvovel.mellevo.model.scard.ScardService

import ic.android.system.screenDensityFactor
import ic.android.ui.popup.activity.bottom.openBottomPopup
import ic.struct.list.List

fun Activity.showSelectPriorityServicePopup(
	services: List<ScardService>,
	selectedService: ScardService?,
	onServiceSelected: (ScardService) -> Unit,
) {
	openBottomPopup(
		SelectPriorityServicePopupViewController(
			services,
			onServiceSelected
		),
		{ it },
		selectedService,
		true,
		1073741824,
		(32 * screenDensityFactor).toInt(),
		{},
	)
}
