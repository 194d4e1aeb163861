/*
 * Loads two bundled fonts as top-level values; a missing resource throws because of the non-null
 * assertion.
 */
package com.lanvovel.mellevo.ui.common.fonts

import ic.gui.font.Font
import ic.storage.res.getResFontOrNull

val mellevoSansProRegular : Font = getResFontOrNull("mellevo_sans_pro_regular")!!

val mellevoSansProMedium : Font = getResFontOrNull("mellevo_sans_pro_medium")!!
