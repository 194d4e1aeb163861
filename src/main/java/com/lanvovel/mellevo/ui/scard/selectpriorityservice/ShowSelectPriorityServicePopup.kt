package com.lanvovel.mellevo.ui.scard.selectpriorityservice

import android.app.Activity
import com.lanvovel.mellevo.model.scard.ScardService
import ic.android.ui.popup.bottomsheet.openBottomSheetPopup
import ic.android.util.units.screenDensity
import ic.struct.list.List

/**
 * Opens the service picker as a bottom sheet that the user can dismiss.
 */
fun Activity.showSelectPriorityServicePopup(
    services: List<ScardService>,
    selectedService: ScardService?,
    onServiceSelected: (ScardService) -> Unit
) {
    // The current selection goes in as the state. 0x40000000 is black at 25% alpha, and 32 is
    // scaled by screen density into pixels.
    openBottomSheetPopup(
        viewController = SelectPriorityServicePopupViewController(
            services = services,
            onServiceSelected = onServiceSelected,
        ),
        state = selectedService,
        isCloseable = true,
        backgroundTintColorArgb = 0x40000000,
        backgroundBlurRadiusPx = (32 * screenDensity).toInt(),
    )
}
