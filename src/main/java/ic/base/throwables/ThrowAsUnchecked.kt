package ic.base.throwables

/**
 * The name the Java Safe interfaces call (ThrowAsUncheckedKt.throwAsUnchecked) for
 * ic.base.throwables.funs.throwAsUnchecked: rethrows any throwable, checked or not.
 */
fun throwAsUnchecked (throwable: Throwable) = ic.base.throwables.funs.throwAsUnchecked(throwable)
