package com.lanvovel.mellevo.ui.wallet.scard.info

import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import com.lanvovel.mellevo.ui.common.TabsView1

import ic.struct.list.List

internal class ScardInfoTab(
    private val name: String,
    timeRangesByDays: List<TimeRangeByDaysOfWeek>?,
    scardLimits: ScardLimits
) : TabsView1.Tab<Unit>() {

    /**
     * Built once per tab and returned on every getViewController call. The state type is Unit, so
     * the tab keeps no state of its own.
     */
    private val viewController = TabViewController(
        timeRangesByDays = timeRangesByDays,
        scardLimits = scardLimits,
    )

    override fun getName(): String = name
    override fun getViewController(): TabViewController = viewController
    override fun getInitialState(): Unit = Unit

}
