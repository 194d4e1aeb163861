package ic.base.throwables

/**
 * The "no checked throwable" type argument: Safe interfaces take it for a throwable slot that is not
 * used (Getter<Value> : SafeGetter<Value, None>). It is never instantiated or thrown; being unchecked,
 * it asks nothing of Java callers.
 */
class None private constructor() : RuntimeException()
