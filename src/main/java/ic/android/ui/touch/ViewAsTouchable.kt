/*
 * Gives any Android View a Touchable. A view that already implements Touchable is returned as is;
 * any other view gets a TouchableFromView wrapper, which is created once and then reused from a
 * map keyed by the view.
 */
package ic.android.ui.touch

import android.view.View
import ic.gui.touch.Touchable
import ic.ifaces.mutable.Mutable
import ic.struct.map.ephemeral.EphemeralKeysMap
import ic.struct.value.ephemeral.Ephemeral
import ic.struct.value.ephemeral.Weak

@Deprecated("Do not use")
val View.asTouchable get() : Touchable {

    return when (this) {
        is Touchable -> this

        else -> if (viewsAsTouchables is Mutable) {
            // When the map is Mutable, the look-up and insert run under its mutex, which is
            // released in finally even if creating the wrapper throws.
            val mutex = viewsAsTouchables.mutex
            mutex.seize()
            try {
                viewsAsTouchables.get(this) ?: TouchableFromView(this).also { viewsAsTouchables.set(this, it) }
            } finally {
                mutex.release()
            }
        } else {
            // Same get-or-create step, without locking.
            viewsAsTouchables.get(this) ?: TouchableFromView(this).also { viewsAsTouchables.set(this, it) }
        }

    }

}


// Cached wrappers, with the views held by weak keys
private val viewsAsTouchables : EphemeralKeysMap<View, Touchable> = object : EphemeralKeysMap<View, Touchable>() {

    override fun createEphemeralKey(key: Any) : Ephemeral<Any> = Weak(key)

}
