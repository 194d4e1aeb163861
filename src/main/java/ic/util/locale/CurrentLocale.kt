/*
 * Holds the app's current locale behind a mutex, loading it lazily from the platform default on
 * first read; assignment replaces it.
 */
package ic.util.locale

import ic.base.platform.AndroidBasePlatform
import ic.parallel.mutex.Mutex

private var currentLocaleField: Locale? = null
private val mutex by lazy { Mutex() }

var currentLocale: Locale
	get() {
		mutex.seize()
		try {
			// The check and fill both run under the lock, so concurrent first reads load the
			// default only once.
			if (currentLocaleField == null) {
				currentLocaleField = AndroidBasePlatform.localeEngine.defaultLocale
			}
			return currentLocaleField!!
		} finally {
			mutex.release()
		}
	}
	set(value) {
		mutex.seize()
		try {
			currentLocaleField = value
		} finally {
			mutex.release()
		}
	}
