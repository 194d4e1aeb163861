/*
 * Current App instance, null until set; writable only within this file.
 */
package ic.app

var runtimeAppOrNull: App? = null
	private set
