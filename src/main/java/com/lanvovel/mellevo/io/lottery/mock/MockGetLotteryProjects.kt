/*
 * Stands in for getLotteryProjects by blocking for two seconds, then returning sixteen generated
 * projects with ids 1 to 16 in a frozen list.
 */
package com.lanvovel.mellevo.io.lottery.mock

import com.lanvovel.mellevo.model.lottery.LotteryProject
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.annotations.Blocking
import ic.base.escape.skippable.Skip
import ic.parallel.funs.sleep
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.time.duration.Duration

@Blocking fun mockGetLotteryProjects(): List<LotteryProject> {
    // Builds the delay as a Duration and reads it back in milliseconds, so sleep receives 2000.
    sleep(Duration(2L * 1000).inMs)

    val lotteryProjects: EditableList<LotteryProject> = DefaultEditableList()
    for (index in 0L until 16L) {
        try {
            lotteryProjects.add(generateMockLotteryProject(index))
        } catch (skip: Skip) {
            Firebase.crashlytics.recordException(skip)
        }
    }
    lotteryProjects.freeze()
    return lotteryProjects
}
