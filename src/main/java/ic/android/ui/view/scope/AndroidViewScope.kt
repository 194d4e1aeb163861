package ic.android.ui.view.scope

import android.content.Context
import android.view.ViewGroup

/**
 * Where Android views are created: the context they are built on, and the parent that supplies
 * their layout params (null for a root view).
 */
interface AndroidViewScope {

	val context: Context

	val parentView: ViewGroup?

}
