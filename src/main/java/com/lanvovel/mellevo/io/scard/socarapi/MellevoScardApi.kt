/*
 * Collects the six card-related jobs behind one ScardApi singleton. Each property is a getter that
 * hands out a job defined elsewhere instead of building a new one on each read.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.io.scard.ScardApi
import com.lanvovel.mellevo.io.scard.socarapi.impl.getGetScardBarCodeFromMellevoApiJob
import com.lanvovel.mellevo.io.scard.socarapi.impl.getGetScardFromMellevoApiJob
import com.lanvovel.mellevo.io.scard.socarapi.impl.getGetScardHistoryFromMellevoApiJob
import com.lanvovel.mellevo.io.scard.socarapi.impl.GetScardLimitsFromMellevoApiJob
import com.lanvovel.mellevo.io.scard.socarapi.impl.GetScardServicesFromMellevoApiJob
import com.lanvovel.mellevo.io.scard.socarapi.impl.SetPriorityServiceToMellevoApiJob

/**
 * ScardApi backed by the Mellevo HTTP API. The card, barcode and history getters return the same
 * shared job object on every read.
 */
object MellevoScardApi : ScardApi {

    /**
     * These three go through getGet...Job() functions because the jobs themselves are private vals
     * in their own files.
     */
    override val getScardJob get() = getGetScardFromMellevoApiJob()

    override val getScardBarCodeJob get() = getGetScardBarCodeFromMellevoApiJob()

    override val getScardHistoryJob get() = getGetScardHistoryFromMellevoApiJob()

    /**
     * The limits, services and priority jobs are referenced by name directly, with no accessor
     * function.
     */
    override val getScardLimitsJob get() = GetScardLimitsFromMellevoApiJob

    override val getServicesJob get() = GetScardServicesFromMellevoApiJob

    override val setPriorityServiceJob get() = SetPriorityServiceToMellevoApiJob

}
