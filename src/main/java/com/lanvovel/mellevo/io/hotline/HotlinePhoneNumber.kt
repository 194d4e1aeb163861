/*
 * Reads the hotline phone number from a string resource on each access.
 */
package com.lanvovel.mellevo.io.hotline

import com.lanvovel.mellevo.R
import ic.android.storage.res.getResString

val hotlinePhoneNumber: String
    get() = getResString(R.string.hotlinePhoneNumberValue, " " to "")
