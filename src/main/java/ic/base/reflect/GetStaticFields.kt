package ic.base.reflect

/** staticFields under the getter name some callers import. */
fun Class<*>.getStaticFields () = staticFields
