/*
 * Groups a 16-character card number into four space-separated blocks of four, so 1234567812345678
 * becomes 1234 5678 1234 5678.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard.impl

import ic.base.strings.ext.splitIntoGroups
import ic.struct.list.ext.concat
import ic.struct.list.fromarray.ListFromArray

fun formatScardNumber(scardNumber: String): String =
    if (scardNumber.length == 16) {
        scardNumber
            .splitIntoGroups(
                ListFromArray(arrayOf(4, 4, 4, 4), true),
                false,
            )
            .concat(' ')
    } else {
        // Any other length, including empty, is returned as is.
        scardNumber
    }
