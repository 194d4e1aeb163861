/*
 * Runs a block while holding this instance's JVM monitor, returning its result.
 */
package ic.parallel.sync

class Lock {

    inline fun <R> synchronized(block: () -> R): R {
        synchronized(this) { return block() }
    }

}
