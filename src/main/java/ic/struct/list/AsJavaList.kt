package ic.struct.list

import ic.base.jcollections.JavaListFromList

/**
 *
 * @see List
 */
val <Item> List<Item>.asJavaList: JavaList<Item> get() = JavaListFromList(list = this)
