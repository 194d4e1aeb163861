/*
 * Every get, set, insert and remove first asks whether array exists. Once it is created on the
 * ninth insert, it is kept even if items are later removed. lengthField counts items in either
 * mode. Insertion and removal shift items one place right or left to open or close a gap at the
 * index.
 */
package ic.struct.list.editable.default_

import ic.base.annotations.Valid
import ic.struct.list.editable.BaseEditableList

// Up to eight items are kept in fields; beyond that they move to a growing array.
open class DefaultEditableList <Item : Any?>: BaseEditableList<Item>() {
	
	
	/**
	 * Slots for indexes 0 to 7 while array is null; all of them are nulled when the items move
	 * into array.
	 */
	@JvmField var item0: Item? = null
	@JvmField var item1: Item? = null
	@JvmField var item2: Item? = null
	@JvmField var item3: Item? = null
	@JvmField var item4: Item? = null
	@JvmField var item5: Item? = null
	@JvmField var item6: Item? = null
	@JvmField var item7: Item? = null
	
	/**
	 * Null until an insert finds eight items already in the fields. Once set, it holds every item,
	 * and its size only grows.
	 */
	@JvmField var array: Array<Any?>? = null
	
	@JvmField var lengthField = 0
	
	
	override val length: Long get() = lengthField.toLong()
	
	
	@Suppress("UNCHECKED_CAST")
	override fun implementGet (@Valid index: Long): Item {
		val array = this.array
		if (array != null) return array[index.toInt()] as Item
		// Picks the field by halving the range. For index 5: not below 4, below 6, not below 5, so
		// item5.
		return index.toInt().let {
			when {
				it < 4 ->
					when {
						it < 2 -> when { it < 1 -> item0 else -> item1 }
						it < 3 -> item2
						else -> item3
					}
				it < 6 -> when { it < 5 -> item4 else -> item5 }
				it < 7 -> item6
				else -> item7
			}
		} as Item
	}
	
	override fun implementSet (@Valid index: Long, item: Item) {
		val array = this.array
		if (array != null) {
			array[index.toInt()] = item
			return
		}
		val i = index.toInt()
		when {
			i < 4 ->
				when {
					i < 2 -> when { i < 1 -> item0 = item; else -> item1 = item }
					i < 3 -> item2 = item
					else -> item3 = item
				}
			i < 6 -> when { i < 5 -> item4 = item; else -> item5 = item }
			i < 7 -> item6 = item
			else -> item7 = item
		}
	}
	
	
	override fun implementInsert (@Valid index: Long, item: Item) {
		
		if (array != null) {
			
			val int = index.toInt()
			// A full array doubles, so with 16 items in 16 slots the next insert copies them into
			// 32 slots first.
			if (array!!.size == lengthField) array = array!!.copyOf(array!!.size * 2)
			// Moves items from index up one place, working from the end so that none is
			// overwritten before it is copied.
			array!!.let { array ->
				for (i in lengthField downTo (int + 1)) array[i] = array[i - 1]
				array[int] = item
			}
			
		} else if (lengthField < 8) {
			
			// Each branch shifts the occupied fields from i onward one place right, starting with
			// the last, then stores the item at i. Here length is still the old count, because
			// lengthField rises only at the end.
			val i = index.toInt()
			when {
				i < 4 ->
					when {
						i < 2 -> when {
							i < 1 -> {
								if (length > 0L) {
									if (length > 1L) {
										if (length > 2L) {
											if (length > 3L) {
												if (length > 4L) {
													if (length > 5L) {
														if (length > 6L) { item7 = item6 }
														item6 = item5
													}
													item5 = item4
												}
												item4 = item3
											}
											item3 = item2
										}
										item2 = item1
									}
									item1 = item0
								}
								item0 = item
							}
							else -> {
								// With three items and i = 1: item3 takes item2, item2 takes
								// item1, then item1 takes the new item.
								if (length > 1L) {
									if (length > 2L) {
										if (length > 3L) {
											if (length > 4L) {
												if (length > 5L) {
													if (length > 6L) { item7 = item6 }
													item6 = item5
												}
												item5 = item4
											}
											item4 = item3
										}
										item3 = item2
									}
									item2 = item1
								}
								item1 = item
							}
						}
						i < 3 -> {
							if (length > 2L) {
								if (length > 3L) {
									if (length > 4L) {
										if (length > 5L) {
											if (length > 6L) { item7 = item6 }
											item6 = item5
										}
										item5 = item4
									}
									item4 = item3
								}
								item3 = item2
							}
							item2 = item
						}
						else -> {
							if (length > 3L) {
								if (length > 4L) {
									if (length > 5L) {
										if (length > 6L) { item7 = item6 }
										item6 = item5
									}
									item5 = item4
								}
								item4 = item3
							}
							item3 = item
						}
					}
				i < 6 ->
					when {
						i < 5 -> {
							if (length > 4L) {
								if (length > 5L) {
									if (length > 6L) { item7 = item6 }
									item6 = item5
								}
								item5 = item4
							}
							item4 = item
						}
						else -> {
							if (length > 5L) {
								if (length > 6L) { item7 = item6 }
								item6 = item5
							}
							item5 = item
						}
					}
				i < 7 -> {
					if (length > 6L) { item7 = item6 }
					item6 = item
				}
				else -> item7 = item
			}
			
		} else {
			
			// The eight fields are copied into an array of eight and then cleared. That array is
			// full, so it doubles to sixteen before the shift.
			var array = arrayOf<Any?>(
				item0, item1, item2, item3,
				item4, item5, item6, item7
			)
			this.array = array
			item0 = null
			item1 = null
			item2 = null
			item3 = null
			item4 = null
			item5 = null
			item6 = null
			item7 = null
			val int = index.toInt()
			if (array.size == lengthField) {
				array = array.copyOf(array.size * 2)
				this.array = array
			}
			for (i in lengthField downTo (int + 1)) array[i] = array[i - 1]
			array[int] = item
			
		}
		
		lengthField++
		
	}
	
	
	override fun implementRemove (@Valid index: Long) {
		
		if (array != null) {
			
			// Shifts later items down over index and nulls the freed last slot.
			array!!.let { array ->
				for (i in index.toInt() until (lengthField - 1)) array[i] = array[i + 1]
				array[lengthField - 1] = null
			}
			
		} else {
			
			val i = index.toInt()
			// Each field from i onward takes its right neighbour. For i = 2 that is item2 through
			// item6, and item7 becomes null.
			if (i < 1) item0 = item1
			if (i < 2) item1 = item2
			if (i < 3) item2 = item3
			if (i < 4) item3 = item4
			if (i < 5) item4 = item5
			if (i < 6) item5 = item6
			if (i < 7) item6 = item7
			item7 = null
			
		}
		
		lengthField--
		
	}
	
	
}
