/*
 * Exposes a Context as itself through a context property, returning the same instance.
 */
package ic.android.context.ext

import android.content.Context

val Context.context get() = this
