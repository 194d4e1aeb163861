/*
 * Maps each item to an iterable and appends all the results, in order, to one new list.
 */
package com.lanvovel.mellevo.util

inline fun <OldItem, NewItem> Iterable<OldItem>.copyConvertAndJoin(itemToIterable: (OldItem) -> Iterable<NewItem>): List<NewItem> =

    mutableListOf<NewItem>().apply {

        this@copyConvertAndJoin.forEach { oldItem ->

            itemToIterable(oldItem).forEach { newItem ->

                add(newItem)

            }

        }

    }
