/*
 * Stand-in of expandablelayout (no registry here serves it): the layout that shows or hides its
 * content; the bindings only hold it.
 */
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
