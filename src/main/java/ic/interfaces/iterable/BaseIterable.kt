/*
 * Base class for Iterable, built on BaseSafeIterable with None as its second type argument.
 */
package ic.interfaces.iterable

import ic.base.throwables.None

abstract class BaseIterable <Item> : BaseSafeIterable<Item, None> (), Iterable<Item> {

}
