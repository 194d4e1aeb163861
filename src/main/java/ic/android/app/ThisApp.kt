/*
 * Holds the process Application; thisApp throws while it is still null.
 */
package ic.android.app

import android.app.Application

var thisAppOrNull: Application? = null

@Suppress("KDocMissingDocumentation")
val thisApp: Application get() = thisAppOrNull!!
