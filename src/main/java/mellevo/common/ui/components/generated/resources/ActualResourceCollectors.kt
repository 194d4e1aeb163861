/*
 * Backs the five Res.all*Resources lookup tables for the components module with maps keyed by
 * resource name. Each private delegate builds an empty mutable map the first time its property is
 * read. The public actual extension properties then expose that same instance as a read-only Map,
 * so repeated reads share one map. Nothing in this file adds entries, so each table is empty as
 * built.
 */
package mellevo.common.ui.components.generated.resources

/**
 * kotlin.lazy defaults to synchronized initialization, so concurrent first reads still create a
 * single map.
 */
private val allDrawableResourcesDelegate = kotlin.lazy {
    mutableMapOf<
        kotlin.String,
        org.jetbrains.compose.resources.DrawableResource,
    >()
}

private val allStringResourcesDelegate = kotlin.lazy {
    mutableMapOf<
        kotlin.String,
        org.jetbrains.compose.resources.StringResource,
    >()
}

private val allStringArrayResourcesDelegate = kotlin.lazy {
    mutableMapOf<
        kotlin.String,
        org.jetbrains.compose.resources.StringArrayResource,
    >()
}

private val allPluralStringResourcesDelegate = kotlin.lazy {
    mutableMapOf<
        kotlin.String,
        org.jetbrains.compose.resources.PluralStringResource,
    >()
}

private val allFontResourcesDelegate = kotlin.lazy {
    mutableMapOf<
        kotlin.String,
        org.jetbrains.compose.resources.FontResource,
    >()
}

/**
 * The declared type Map hides the mutable methods from callers, while the private delegate keeps
 * the backing map reachable only from this file.
 */
public actual val Res.allDrawableResources: Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource> by allDrawableResourcesDelegate

public actual val Res.allStringResources: Map<kotlin.String, org.jetbrains.compose.resources.StringResource> by allStringResourcesDelegate

public actual val Res.allStringArrayResources: Map<kotlin.String, org.jetbrains.compose.resources.StringArrayResource> by allStringArrayResourcesDelegate

public actual val Res.allPluralStringResources: Map<kotlin.String, org.jetbrains.compose.resources.PluralStringResource> by allPluralStringResourcesDelegate

public actual val Res.allFontResources: Map<kotlin.String, org.jetbrains.compose.resources.FontResource> by allFontResourcesDelegate
