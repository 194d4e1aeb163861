/*
 * Mirrors a list of items into an editable subject list by giving each item an item controller and
 * placing the subject item that controller opens into the list. Entries are pooled in a Recycler
 * keyed by item. A change in length, or a first state, empties and refills the subject. An equal
 * length only pushes the new states into the existing controllers in order. orderedItems holds the
 * list the subject was last filled from, and snapshotState, pause and resume read the entries
 * currently in use.
 */
package ic.util.recycler.list

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.design.control.BaseSetStateControllerWithEnv
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv
import ic.ifaces.indexable.int32.SetInt32Index
import ic.ifaces.pausable.Pausable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.empty.EmptyList
import ic.util.recycler.Recycler
import ic.struct.collection.ext.foreach.breakableForEach
import ic.struct.list.ext.forEachIndexed

internal abstract class RecyclingListControllerWithEnv<SubjectItem: Any, Item: Any, Env>:
    BaseSetStateControllerWithEnv<EditableList<SubjectItem>, List<Item>, Env>(),
    Pausable
{


    // Pool of entries keyed by item: releasing an entry pauses its controller when that controller
    // is Pausable, and closing the pool closes each controller.
    private val entries = object : Recycler<Item, Entry>() {

        override fun generateValue() = Entry()

        override fun onSeize(key: Item, value: Entry) {}

        override fun onRelease(value: Entry) {
            if (value.itemController is Pausable) value.itemController.pause()
        }

        override fun onClose(value: Entry) {
            value.itemController.close()
        }

    }


    private var orderedItems: List<Item> = EmptyList


    // Appends subject items in newState order, first setting each controller's index (if
    // supported) and state and then resuming it. A failing add is rethrown with the controller and
    // subject item in the message.
    private fun fullyRefillSubject(newState: List<Item>) {
        val subject = this.subject
        subject.empty()
        newState.forEachIndexed { index, item ->
            val entry = entries.get(item)
            val itemController = entry.itemController
            if (itemController is SetInt32Index) itemController.index = index
            itemController.setState(item, Unit)
            if (itemController is Pausable) itemController.resume()
            try {
                subject.add(entry.subjectItem)
            }
            catch (exception: Throwable) {
                throw RuntimeException(
                    "Unable to add item ${
                        entry.itemController
                    } -> ${
                        entry.subjectItem
                    }",
                    exception
                )
            }
        }
        orderedItems = newState
        // Entries are kept only for items that are still in the new list
        entries.recycle { old ->
            var isInNewState = false
            // Linear scan for each pooled entry, so this pass costs the number of entries times
            // the list length.
            for (index in 0L until newState.length) {
                if (newState[index] == old) {
                    isInNewState = true
                    break
                }
            }
            isInNewState
        }
    }


    // Relies on newState having the same length as orderedItems. The controller for
    // orderedItems[i] receives newState[i]: old [a, b] and new [c, d] set a's controller to c and
    // b's to d, while orderedItems stays [a, b].
    private fun updateAllSubjectItems(newState: List<Item>) {
        var index = 0L
        orderedItems.breakableForEach {
            entries.get(it).itemController.setState(newState[index], Unit)
            index++
        }
    }


    override fun onTransitState(oldState: List<Item>?, newState: List<Item>) {
        // Old length 3 and new length 3 take the update path; new length 2, or a null old state on
        // the first call, refills.
        if (oldState == null || newState.length != oldState.length) fullyRefillSubject(newState)
        else updateAllSubjectItems(newState)
    }


    // Acts on each in-use subject item that is Pausable, not on its controller; controllers are
    // resumed only while refilling.
    override fun resume() {
        entries.used.keys.breakableForEach {
            val subjectItem = entries.used[it]!!.subjectItem
            if (subjectItem is Pausable) subjectItem.resume()
        }
    }


    override fun pause() {
        entries.used.keys.breakableForEach {
            val subjectItem = entries.used[it]!!.subjectItem
            if (subjectItem is Pausable) subjectItem.pause()
        }
    }


    // Keeps orderedItems order. An item with an in-use entry contributes its controller's state,
    // and any other item contributes itself. An item whose read throws Skip is reported to
    // Crashlytics and left out.
    override fun snapshotState(): List<Item> {
        val orderedItems = this.orderedItems
        val list = DefaultEditableList<Item>()
        for (index in 0L until orderedItems.length) {
            val item = orderedItems[index]
            try {
                // Items with a live controller report the controller's current state
                val state = if (entries.used[item] != null) entries.get(item).itemController.state else item
                list.add(state)
            }
            catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
        }
        return list
    }


    // Resetting orderedItems makes a later snapshotState return an empty list.
    override fun onClose() {
        subject.empty()
        entries.close()
        orderedItems = EmptyList
    }


    protected abstract fun generateItemController():
            GenerativeSetStateControllerWithTransAndEnv<SubjectItem, Item, Unit, Env>


    // Built when the pool generates a value, so the controller and its opened subject item are
    // created together in the current environment.
    private inner class Entry {

        val itemController = generateItemController()

        val subjectItem = itemController.open(environment)

    }

}
