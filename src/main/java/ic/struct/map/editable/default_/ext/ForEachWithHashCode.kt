/*
 * Calls the action for the null-key entry when the hash code is zero, then for every inline item,
 * or, once a grid exists, for each occupied pair in the bucket the hash code selects.
 */
package ic.struct.map.editable.default_.ext

import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.map.editable.default_.impl.forEachInBucket
import ic.struct.map.editable.default_.impl.forEachInItems
import ic.struct.map.editable.default_.impl.getBucketIndex

@Suppress("UNCHECKED_CAST")
internal fun <Key, Value : Any> DefaultEditableMap<Key, Value>.forEach(hashCode: Int, action: (key: Key?, value: Value) -> Unit) {
	
	if (hashCode == 0) nullValue?.let { action(null, it) }
	
	if (grid == null) {
		
		forEachInItems(action)
		
	} else {
		
		forEachInBucket(
			bucketIndex = getBucketIndex(hashCode)
		) { _, key, value ->
			
			if (key != null) {
				action(
					key     as Key,
					value!!
				)
			}
			
		}
		
	}
	
}
