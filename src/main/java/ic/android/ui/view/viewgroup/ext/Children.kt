/*
 * Reads a view group's children into a snapshot list sized by childCount, and replaces them by
 * removing every child before adding each given view.
 */
package ic.android.ui.view.viewgroup.ext

import android.view.View
import android.view.ViewGroup

import ic.base.throwables.Break
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

var ViewGroup.children: List<View>
    @Suppress("UNCHECKED_CAST")
    get() {
        val n = childCount
        val array = arrayOfNulls<View>(n)
        for (i in 0 until n) {
            try {
                array[i] = getChildAt(i) as View
            } catch (b: Break) {
                break
            }
        }
        return ListFromArray(array as Array<View>)
    }
    set(value) {
        // Clearing first leaves exactly the given views as children, in list order.
        removeAllViews()
        value.forEach { addView(it) }
    }
