/*
 * Visits a storage tree depth-first, giving action the full key path of every non-folder entry,
 * and of folders too when toIncludeFolders is set.
 */
package ic.storage.ext

import ic.interfaces.iterable.ext.forEach
import ic.storage.Storage
import ic.struct.list.List
import ic.struct.list.ext.plus

fun <Key> Storage<Key>.recursiveForEachKey (
		toIncludeFolders: Boolean,
		action: (key: List<Key>) -> Unit
) {
	
	keys.forEach { key ->
		
		val path = List(key)
		
		if (isFolder(key)) {
			
			// A folder's own path is reported before the paths inside it.
			if (toIncludeFolders) {
				action(path)
			}
			
			@Suppress("UNCHECKED_CAST")
			(get(key) as Storage<Key>).recursiveForEachKey(
				toIncludeFolders = toIncludeFolders
			) { additionalPath ->  action(path + additionalPath)

			}
			
		}
		else {
			action(path)
		}
		
	}
	
}
