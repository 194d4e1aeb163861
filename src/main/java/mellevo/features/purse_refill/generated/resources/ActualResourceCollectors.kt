/*
 * Exposes five lookup maps on Res, one per resource kind, each keyed by String. Each extension
 * getter reads a private lazy delegate, so a map is built once, on first access, and every later
 * read returns that same instance. Each map is created empty, and nothing in this file adds
 * entries to it.
 */
package mellevo.features.purse_refill.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still build only one map. The
 * map is typed as a read-only Map, so callers cannot add entries through this type.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
    LinkedHashMap<String, DrawableResource>()
}

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
    LinkedHashMap<String, StringResource>()
}

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
    LinkedHashMap<String, StringArrayResource>()
}

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
    LinkedHashMap<String, PluralStringResource>()
}

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
    LinkedHashMap<String, FontResource>()
}

/**
 * Returns the cached map. While it is empty, a lookup such as get("x") returns null for any key.
 */
val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
