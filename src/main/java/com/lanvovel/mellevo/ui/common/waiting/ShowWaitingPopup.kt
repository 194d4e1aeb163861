package com.lanvovel.mellevo.ui.common.waiting

import android.app.Activity
import android.view.View

import com.lanvovel.mellevo.R

import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable

/**
 * Shows the waiting popup over the screen until the returned handle is cancelled; the user cannot
 * close it.
 */
fun Activity.showWaitingPopup(): Cancelable = showPopup(
    popupCarrier = PopupCarrier(
        initViewCarrier = {
            object : GenerativeViewCarrier.UnitState() {
                override fun initSubject(): View = inflateView(R.layout.waiting_popup)
            }
        },
        initialState = Unit
    ),
    isCloseable = false
)

@JvmName("showWaitingPopupOver")
fun showWaitingPopup(activity: Activity): Cancelable = activity.showWaitingPopup()
