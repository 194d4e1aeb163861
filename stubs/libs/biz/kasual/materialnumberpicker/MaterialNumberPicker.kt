/*
 * Stand-in of materialnumberpicker (no registry here serves it): the platform NumberPicker; the
 * binding only holds it.
 */
package biz.kasual.materialnumberpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

open class MaterialNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs)
