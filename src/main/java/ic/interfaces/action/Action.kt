/*
 * Defines a no-argument action that works as both a Runnable and a SafeAction over None, with a
 * no-op implementation and a lambda-wrapping implementation.
 */
package ic.interfaces.action

import ic.base.throwables.None

fun interface Action: SafeAction<None>, Runnable {

    object DoNothing: Action {

        override fun run() {}

    }

    @Suppress("ClassName")
    class Final (private val lambda: () -> Unit): Action {

        override fun run() {
            lambda()
        }
    }

    companion object {

        @JvmField val DO_NOTHING = DoNothing

    }

}
