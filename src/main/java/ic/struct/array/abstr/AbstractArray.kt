/*
 * Marks an AbstractList as an array, adding no members of its own.
 */
package ic.struct.array.abstr

import ic.struct.list.abstr.AbstractList

interface AbstractArray: AbstractList
