/*
 * A SafeRemover fixed to None as its type argument, with no members of its own.
 */
package ic.interfaces.remover

import ic.base.throwables.None

interface Remover: SafeRemover<None>
