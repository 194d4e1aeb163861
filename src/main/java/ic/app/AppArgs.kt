/*
 * Global argument string passed to AbstractApp.run; empty until assigned.
 */
package ic.app

var appArgs: String = ""
