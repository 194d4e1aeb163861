/*
 * Reads a ViewPager2's first child as a RecyclerView, and throws if that child is missing or of
 * another type.
 */
package ic.android.ui.view.pager2.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

val ViewPager2.recyclerView: RecyclerView
	get() = getChildAt(0)!! as RecyclerView
