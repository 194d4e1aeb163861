/*
 * A no-argument SafeUntypedGetter with its failure type fixed to None.
 */
package ic.interfaces.getter.untyped

import ic.base.throwables.None

interface UntypedGetter : SafeUntypedGetter<None>
