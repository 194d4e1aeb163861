/*
 * Holds the index of the shown onboarding page, starting at 0.
 */
package com.lanvovel.mellevo.ui.common.onboarding

class OnboardingState(
    val currentPageIndex: Int,
)
