/*
 * Set-style Adder: implementers supply addOrThrowAlreadyExists, and the default methods decide how
 * a duplicate item is handled.
 */
package ic.ifaces.adder

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.AlreadyExistsException

interface SetAdder<Item>: Adder<Item> {

    @Throws(AlreadyExistsException::class) fun addOrThrowAlreadyExists(item: Item)


    override fun add(item: Item) {
        try {
            addOrThrowAlreadyExists(item)
        } catch (exception: AlreadyExistsException) {
            // A duplicate becomes a RuntimeException naming the item, and the original exception
            // is not kept as its cause.
            throw RuntimeException("item: $item")
        }
    }


    fun addIfNotExists(item: Item) {
        try {
            addOrThrowAlreadyExists(item)
        } catch (exception: AlreadyExistsException) {
            // A duplicate is only reported to Crashlytics, and the call then returns normally.
            Firebase.crashlytics.recordException(exception)
        }
    }
}
