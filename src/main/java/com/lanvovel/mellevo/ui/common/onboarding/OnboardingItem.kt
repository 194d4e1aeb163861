/*
 * One onboarding page: an image, a main text and optional secondary text.
 */
package com.lanvovel.mellevo.ui.common.onboarding

import android.graphics.Bitmap

class OnboardingItem(
    val image: Bitmap,
    val primaryText: String,
    val secondaryText: String? = null,
)
