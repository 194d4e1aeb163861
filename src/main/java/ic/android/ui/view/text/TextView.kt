/*
 * Extends the platform TextView with an asset font, fill-the-height ellipsis and strike-through,
 * all settable from XML, plus a grouped touch handler. Ellipsis is applied by a global layout
 * listener that is registered only while the view is attached. Touch goes through a bounded group
 * handler whose four children come, in order, from the high-priority handler, the subclass's
 * intrinsic handler, a click handler and the low-priority handler.
 */
package ic.android.ui.view.text

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewTreeObserver
import ic.android.storage.assets.getFontFromAssetsOrNull
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.click.ClickHandler
import ic.android.ui.touch.group.GroupTouchHandler
import ic.android.ui.touch.view.createBoundedTouchHandler
import ic.android.ui.touch.view.createClickHandler
import ic.android.ui.view.ext.globalBoundingRectPx
import ic.base.R
import ic.base.throwables.IndexOutOfBoundsException
import ic.gui.touch.Touchable
import ic.struct.list.BaseList
import ic.struct.list.List

@Deprecated(message = "Do no use")
open class TextView : android.widget.TextView, Touchable {

	@JvmOverloads
	constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): super(
		context,
		attributeSet,
		defStyleAttr
	) {
		if (attributeSet != null) {
			val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextView)
			typedArray.getString(R.styleable.TextView_textFont)?.let { fontTypefaceFileName ->
				typeface = getFontFromAssetsOrNull(fontTypefaceFileName)
			}
			// Writes the backing field, so no layout is requested during construction.
			toEllipsizeField = typedArray.getBoolean(R.styleable.TextView_toEllipsize, false)
			// With the current value as default the setter still runs, reapplying false and
			// clearing the strike flag when the attribute is absent.
			toStrikeThrough = typedArray.getBoolean(R.styleable.TextView_toStrikeThrough, toStrikeThrough)
			typedArray.recycle()
		}
	}

	private var toEllipsizeField = false

	private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
		if (toEllipsizeField) {
			// Integer division floors: a 100 px tall view with 24 px lines gets 4 lines, and the
			// rest is cut with an ellipsis at the end.
			maxLines = height / lineHeight
			ellipsize = TextUtils.TruncateAt.END
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
	}

	var toEllipsize: Boolean
		get() = toEllipsizeField
		set(value) { toEllipsizeField = value; requestLayout() }

	var toStrikeThrough: Boolean = false

		set(value) {
			field = value
			// OR-ing the flag, or AND-ing with its inverse, changes only strike-through and keeps
			// the other paint flags.
			if (field) setPaintFlags(paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
			else setPaintFlags(paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
		}

	/*
	 *
	 * TOUCH
	 *
	 * */

	protected open val intrinsicTouchHandler: TouchHandler get() = TouchHandler.AlwaysForget

	protected open val isTouchableAsFlatSubgroup: Boolean get() = false

	internal var highPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

	internal var lowPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

	override val touchHandler = createBoundedTouchHandler(
		view = this,
		touchHandler = object : GroupTouchHandler() {

			private val clickHandler: ClickHandler = createClickHandler(
				touchable = this@TextView,
				holdingView = this@TextView
			)

			// Read on every access, so later changes of the handlers take effect
			override val children: List<TouchHandler> = object : BaseList<TouchHandler>() {

				// Index order is the order the group receives its handlers, so the high-priority
				// handler comes first and the low-priority one last.
				override fun implementGet(index: Long): TouchHandler {
					return when (index) {
						0L -> highPriorityTouchHandler
						1L -> intrinsicTouchHandler
						2L -> clickHandler
						3L -> lowPriorityTouchHandler
						else -> throw IndexOutOfBoundsException.Runtime(4, index)
					}
				}

				// Fixed at four, matching the branches above.
				override val length: Long get() = 4L

				// Marked mutable because entries change whenever the handler properties are
				// reassigned.
				override val isListImmutable: Boolean get() = false

			}

			override val isFlatSubgroup: Boolean get() = isTouchableAsFlatSubgroup

			override val viewTag: String? get() = this@TextView.tag?.toString()
		}
	)

}
