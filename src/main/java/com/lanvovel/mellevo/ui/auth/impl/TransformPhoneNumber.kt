/*
 * Normalizes phone input against its previous value with prefix 380, then adds spaces, passing
 * whether the text grew.
 */
package com.lanvovel.mellevo.ui.auth.impl

import ic.util.text.phonenumber.addSpacesToPhoneNumber
import ic.util.text.phonenumber.normalizePhoneNumber

internal fun transformPhoneNumber(oldValue: String, value: String) =
    addSpacesToPhoneNumber(normalizePhoneNumber(value, oldValue, "380"), value.length > oldValue.length)
