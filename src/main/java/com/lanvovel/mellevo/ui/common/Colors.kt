/*
 * Shared brand colours, built from opaque ARGB hex values.
 */
package com.lanvovel.mellevo.ui.common

import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb

/**
 * The hex literal is too large for an Int, so it is a Long, and toInt keeps its bits as a negative
 * Int.
 */
val mellevoBlue = Color.fromArgb(0xff2649ce.toInt())
val mellevoWhite = Color.fromArgb(0xffffffff.toInt())
