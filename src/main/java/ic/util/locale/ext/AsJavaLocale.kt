package ic.util.locale.ext

import ic.util.locale.Locale
import ic.util.locale.impl.LocaleFromJavaLocale

/**
 * Throws ClassCastException for any Locale not created as LocaleFromJavaLocale.
 */
val Locale.asJavaLocale
get() = (this as LocaleFromJavaLocale).javaLocale

/** asJavaLocale under the getter name some callers import. */
@JvmName("getAsJavaLocaleByFunction")
fun Locale.getAsJavaLocale () : java.util.Locale = asJavaLocale
