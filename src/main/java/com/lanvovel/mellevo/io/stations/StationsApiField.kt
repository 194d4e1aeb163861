/*
 * Each read of the property returns the web stations implementation object.
 */
package com.lanvovel.mellevo.io.stations

import com.lanvovel.mellevo.io.stations.web.WebStationsApi

val stationsApi: StationsApi get() = WebStationsApi
