/*
 * Exposes WebCharityApi as the CharityApi that callers use.
 */
package com.lanvovel.mellevo.io.charity

val charityApi: CharityApi get() = WebCharityApi
