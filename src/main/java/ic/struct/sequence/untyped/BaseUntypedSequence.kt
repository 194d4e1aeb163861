/*
 * Abstract base that joins BaseSafeUntypedSequence, fixed to None, with the UntypedSequence
 * interface.
 */
package ic.struct.sequence.untyped

import ic.base.throwables.None

abstract class BaseUntypedSequence :
            BaseSafeUntypedSequence<None>(),
            UntypedSequence
