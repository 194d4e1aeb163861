/*
 * Builds an anonymous ViewEnvironment whose getters return the given context and the given
 * parentView as containerView, which may be null.
 */
package ic.android.ui.view.control.env

import android.content.Context
import android.view.ViewGroup

fun ViewEnvironment(

        context: Context,
        parentView: ViewGroup?

) = object: ViewEnvironment {

    override val context: Context
        get() = context

    override val containerView: ViewGroup?
        get() = parentView
}
