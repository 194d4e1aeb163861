/*
 * List controller contract: it holds a settable list of items and can be paused and closed.
 */
package ic.design.control.list

import ic.ifaces.lifecycle.closeable.Closeable
import ic.ifaces.pausable.Pausable
import ic.ifaces.stateful.SetState
import ic.struct.list.List

interface ListController<Item : Any> : SetState<List<Item>>, Pausable, Closeable
