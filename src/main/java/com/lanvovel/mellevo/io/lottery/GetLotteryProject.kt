/*
 * Finds one lottery project by id by fetching the whole list through getLotteryProjects and
 * scanning it in order, throwing NotExistsException when nothing matches.
 */
package com.lanvovel.mellevo.io.lottery

import com.lanvovel.mellevo.model.lottery.LotteryProject
import ic.base.annotations.Blocking
import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotExistsException
import ic.struct.collection.Collection

@Blocking fun getLotteryProject(lotteryProjectId: Long): LotteryProject {
    val lotteryProjects: Collection<LotteryProject> = getLotteryProjects()
    var result: LotteryProject? = null
    var atLeastOne = false
    lotteryProjects.breakableForEach(
        { lotteryProject ->
            if (lotteryProject.id == lotteryProjectId) {
                result = lotteryProject
                atLeastOne = true
                // Throwing Break ends the scan at the first match, so if ids repeat, the earliest
                // entry wins.
                throw Break
            }
        },
        DoNothing
    )
    if (!atLeastOne) throw NotExistsException
    return result as LotteryProject
}
