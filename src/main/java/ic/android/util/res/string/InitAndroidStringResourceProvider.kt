package ic.android.util.res.string

import ic.android.storage.res.getResStringOrThrowNotExists
import ic.base.throwables.NotExistsException
import ic.storage.res.stringResourceProvider

/**
 * Makes ic's string resources by name (ic.storage.res.funs.getResString) the app's Android string
 * resources, read in the global localized context's language.
 */
fun initAndroidStringResourceProvider() {
	stringResourceProvider = { name ->
		try {
			getResStringOrThrowNotExists(name)
		} catch (e: NotExistsException) {
			null
		}
	}
}
