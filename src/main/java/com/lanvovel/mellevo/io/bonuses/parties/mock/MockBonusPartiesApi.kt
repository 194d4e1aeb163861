/*
 * Implements the bonus parties API without any request: it blocks the calling thread for a while,
 * then returns an empty list.
 */
package com.lanvovel.mellevo.io.bonuses.parties.mock

import com.lanvovel.mellevo.io.bonuses.parties.BonusPartiesApi
import com.lanvovel.mellevo.model.bonuses.BonusParty
import ic.base.annotations.Blocking
import ic.parallel.funs.sleep
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.util.time.duration.Duration

object MockBonusPartiesApi : BonusPartiesApi {

    @Blocking
    override fun getBonusParties(): List<BonusParty> {
        // Waits one second, computed as 1 × 1000 ms.
        sleep(Duration(1L * 1000).inMs)
        @Suppress("UNCHECKED_CAST")
        return EmptyList as List<BonusParty>
    }
}
