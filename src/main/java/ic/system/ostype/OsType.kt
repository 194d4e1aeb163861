/*
 * Closed hierarchy of OS kinds: a single Android object and an abstract sealed Linux branch.
 */
package ic.system.ostype

sealed class OsType private constructor() {

	object Android : OsType()

	sealed class Linux : OsType()

}
