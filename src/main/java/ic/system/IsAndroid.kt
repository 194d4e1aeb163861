/*
 * Tells whether the code runs on Android by checking whether android.app.Application can be
 * loaded. The answer is computed once under the lock and cached for later calls.
 */
package ic.system

import ic.base.reflect.getClassByNameOrNull
import ic.base.throwables.NotExists
import ic.parallel.sync.Lock

private var isAndroidField: Boolean? = null

private val lock = Lock()

fun isAndroid(): Boolean = synchronized(lock) {
	
	if (isAndroidField == null) isAndroidField = (
		
		try {
			
			// A null lookup is turned into NotExists so that both "not found" paths end in the
			// catch below and yield false.
			getClassByNameOrNull<Any>("android.app.Application") ?: throw NotExists(
				"className: android.app.Application"
			)
			
			true
			
		} catch (_: NotExists) {
			
			false
			
		}
		
	)
	
	isAndroidField!!
	
}
