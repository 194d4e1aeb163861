/*
 * Both functions wrap the lambda in Action1 and delegate to the Action1-based forEach, so they
 * behave identically.
 */
package ic.struct.collection.ext.foreach

import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

fun <Item> Collection<Item>.forEach(action: (Item) -> Unit) = forEach(Action1(action))

fun <Item> Collection<Item>.nonBreakableForEach(action: (Item) -> Unit) = forEach(Action1(action))
