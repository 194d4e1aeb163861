/*
 * Implementors supply only removeOrThrowNotExists. remove wraps NotExists in NotExists.Runtime,
 * while removeIfExists ignores it.
 */
package ic.interfaces.remover

import ic.base.throwables.NotExists

interface Remover1 <in Arg: Any> {

	@Throws(NotExists::class)
	fun removeOrThrowNotExists (arg: Arg)

	fun remove (item: Arg) { try {
		removeOrThrowNotExists(item)
	} catch (exists: NotExists) {
		throw NotExists.Runtime(exists)
	}}

	fun removeIfExists (item: Arg) { try {
		removeOrThrowNotExists(item)
	} catch (exists: NotExists) {}}

}
