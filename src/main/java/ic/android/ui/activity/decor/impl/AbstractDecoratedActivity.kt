/*
 * Casts the impl's activity to AbstractDecoratedActivity, throwing ClassCastException if it does
 * not implement it.
 */
package ic.android.ui.activity.decor.impl

import ic.android.ui.activity.decor.AbstractDecoratedActivity

internal val DecoratedActivityImpl.abstractDecoratedActivity
    get() = activity as AbstractDecoratedActivity
