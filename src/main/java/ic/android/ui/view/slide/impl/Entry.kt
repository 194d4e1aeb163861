/*
 * Pairs an item's state controller with the view it opened, so the recycler can keep both together
 * as one reusable value.
 */
package ic.android.ui.view.slide.impl

import android.view.View
import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv

internal class Entry (

	val itemController : GenerativeSetStateControllerWithTransAndEnv<View, Any?, Unit, AndroidViewScope>,

	val itemView : View

)
