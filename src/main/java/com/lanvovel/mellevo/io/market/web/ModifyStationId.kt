/*
 * Returns the station id unchanged; product search puts its result into the request path.
 */
package com.lanvovel.mellevo.io.market.web

internal fun modifyStationId(stationId: Long): Long {
    return stationId
}
