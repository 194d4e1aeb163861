/*
 * Declares one blocking call that returns all bonus parties and may fail with I/O, authorization,
 * message or other exceptions.
 */
package com.lanvovel.mellevo.io.bonuses.parties

import com.lanvovel.mellevo.model.bonuses.BonusParty
import ic.base.annotations.Blocking
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.struct.list.List
import ua.mellevo.common.network.error.NotAuthorizedError

interface BonusPartiesApi {
    @Blocking
    @Throws(IoException::class, NotAuthorizedError::class, MessageException::class, Exception::class)
    fun getBonusParties(): List<BonusParty>
}
