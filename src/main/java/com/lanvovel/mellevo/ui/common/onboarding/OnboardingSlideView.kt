/*
 * Horizontal slide list that renders each onboarding item with an OnboardingItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.common.onboarding

import android.content.Context
import android.util.AttributeSet
import ic.android.ui.view.slide.HorizontalSlideRecyclerListView

class OnboardingSlideView : HorizontalSlideRecyclerListView<OnboardingItem> {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Only this constructor does the setup, and the other two delegate to it, so every
        // construction path opens the list with the item carrier factory.
        open {
            OnboardingItemViewCarrier()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = 0,
    )

    constructor(
        context: Context,
    ) : this(
        context = context,
        attrs = null,
    )
}
