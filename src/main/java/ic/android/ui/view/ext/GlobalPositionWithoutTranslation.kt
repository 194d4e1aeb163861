package ic.android.ui.view.ext

import android.view.View

/**
 * The on-screen position of the view's top-left corner with the translations of the view and its
 * parents taken out: where it would stand without them.
 */
val View.globalXWithoutTranslationInPx: Int get() = globalPositionPxWithTranslation.x - globalTranslationPx.x

val View.globalYWithoutTranslationInPx: Int get() = globalPositionPxWithTranslation.y - globalTranslationPx.y
