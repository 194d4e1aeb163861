package ic.base.reflect

/** staticMethods under the getter name some callers import. */
fun Class<*>.getStaticMethods () = staticMethods
