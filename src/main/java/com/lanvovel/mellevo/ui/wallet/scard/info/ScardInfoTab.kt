package com.lanvovel.mellevo.ui.wallet.scard.info

import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import com.lanvovel.mellevo.ui.common.TabsView1

import ic.struct.list.List

internal class ScardInfoTab(
    override val name: String,
    timeRangesByDays: List<TimeRangeByDaysOfWeek>?,
    scardLimits: ScardLimits
) : TabsView1.Tab<Unit>() {

    /**
     * Built once per tab and returned on every viewController read. The state type is Unit, so
     * the tab keeps no state of its own.
     */
    override val viewController = TabViewController(
        timeRangesByDays = timeRangesByDays,
        scardLimits = scardLimits,
    )

    override val initialState: Unit get() = Unit

}
