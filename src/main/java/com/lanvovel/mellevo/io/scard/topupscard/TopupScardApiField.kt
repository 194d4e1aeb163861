/*
 * Every caller gets the same web-backed top-up implementation object.
 */
package com.lanvovel.mellevo.io.scard.topupscard

fun getTopUpScardApi(): TopUpScardApi = WebTopUpScardApi
