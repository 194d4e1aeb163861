/*
 * Draws a thin tinted line under every RecyclerView item except the last, and reserves that line's
 * height below each of those items. getItemOffsets adds the bottom space and onDraw paints into
 * it. Both ask shouldDrawDivider, so the space and the line always land on the same items. Size
 * comes from the system display density and colour from the context's resources.
 */
package ua.mellevo.feature.purse.info.recycler

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import ua.mellevo.ui_components.R

class PurseInfoDividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Pixels from system density: at density 2.0, thickness is 2px and the side insets are 40px.
     */
    private val thickness = (1 * Resources.getSystem().displayMetrics.density).toInt()
    private val insets = (20 * Resources.getSystem().displayMetrics.density).toInt()
    private val tempRect = Rect()
    /**
     * Lazy, so the colour lookup waits until the first draw.
     */
    private val dividerDrawable by lazy {
        DrawableCompat.wrap(ShapeDrawable()).apply {
            DrawableCompat.setTint(this, ContextCompat.getColor(context, R.color.blue_grey_back))
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        val left = insets
        val right = parent.width - insets
        val saveCount = c.save()

        try {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                if (!shouldDrawDivider(parent, child)) continue
                // These bounds include the offset from getItemOffsets, so bottom minus thickness
                // is exactly the reserved strip.
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, tempRect)

                val bottom = tempRect.bottom
                val top = bottom - thickness
                dividerDrawable.setBounds(left, top, right, bottom)
                dividerDrawable.draw(c)
            }
        } finally {
            c.restoreToCount(saveCount)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (shouldDrawDivider(parent, view)) {
            outRect.bottom = thickness
        }
    }

    private fun shouldDrawDivider(parent: RecyclerView, child: View): Boolean {
        val childViewHolder = parent.getChildAdapterPosition(child)
        // With 5 items, position 4 is last and gets no divider. A null adapter makes isLast false.
        val isLast = childViewHolder == parent.adapter?.itemCount?.minus(1)
        return childViewHolder != RecyclerView.NO_POSITION && !isLast
    }
}
