/*
 * Base for a named preferences store. It lazily opens its SharedPreferences file and one editor,
 * both created under the instance lock on first access and reused afterwards.
 */
package ic.android.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import ic.android.app.getThisApp

abstract class Prefs {
	protected abstract val name: String
	private var sharedPreferencesField: SharedPreferences? = null
	private var sharedPreferencesEditorField: SharedPreferences.Editor? = null


	internal val sharedPreferences: SharedPreferences get() = synchronized (this) {
		if (sharedPreferencesField == null) {
			sharedPreferencesField = getThisApp().getSharedPreferences(name, Context.MODE_PRIVATE)
		}
		sharedPreferencesField!!
	}


	internal val sharedPreferencesEditor: SharedPreferences.Editor get() = synchronized (this) {
		if (sharedPreferencesEditorField == null) {
			// Every caller gets this same editor, so pending puts from one caller are written by
			// anyone's commit.
			sharedPreferencesEditorField = sharedPreferences.edit()
		}
		sharedPreferencesEditorField!!
	}


}
