/*
 * Concrete application base type that adds nothing to AbstractApp.
 */
package ic.app

abstract class App : AbstractApp()
