/*
 * One tab of the card info tabs view, carrying its title and a TabViewController built from the
 * weekday time ranges and one period's limits; its state is Unit, so it has nothing to restore.
 */
package com.lanvovel.mellevo.ui.scard.info

import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import com.lanvovel.mellevo.ui.common.TabsView1

import ic.struct.list.List

class ScardInfoTab(
    override val name: String,
    timeRangesByDays: List<TimeRangeByDaysOfWeek>,
    scardLimits: ScardLimits,
) : TabsView1.Tab<Unit>() {

    override val viewController = TabViewController(
        timeRangesByDays = timeRangesByDays,
        scardLimits = scardLimits,
    )

    override val initialState get() = Unit

}
