/*
 * Holds this module's per-kind lookup tables, each mapping a resource name to its Compose resource
 * handle, and exposes them as read-only extension properties on Res. Each table is a private
 * mutable map created lazily on first access. No code fills any of the five tables, and they are
 * private to this file, so they stay empty and every lookup by name returns null.
 */
package mellevo.features.transactions_history.generated.resources

private val drawableResourcesMap: MutableMap<kotlin.String, org.jetbrains.compose.resources.DrawableResource> by lazy {
    mutableMapOf<kotlin.String, org.jetbrains.compose.resources.DrawableResource>()
}

/**
 * Typed as a read-only Map so callers can look entries up but not add them; the mutable backing
 * map can only be reached inside this file.
 */
internal val Res.allDrawableResources: Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>
    get() = drawableResourcesMap

private val stringResourcesMap: MutableMap<kotlin.String, org.jetbrains.compose.resources.StringResource> by lazy {
    mutableMapOf<kotlin.String, org.jetbrains.compose.resources.StringResource>()
}

internal val Res.allStringResources: Map<kotlin.String, org.jetbrains.compose.resources.StringResource>
    get() = stringResourcesMap

private val stringArrayResourcesMap: MutableMap<kotlin.String, org.jetbrains.compose.resources.StringArrayResource> by lazy {
    mutableMapOf<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>()
}

internal val Res.allStringArrayResources: Map<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>
    get() = stringArrayResourcesMap

private val pluralStringResourcesMap: MutableMap<kotlin.String, org.jetbrains.compose.resources.PluralStringResource> by lazy {
    mutableMapOf<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>()
}

internal val Res.allPluralStringResources: Map<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>
    get() = pluralStringResourcesMap

private val fontResourcesMap: MutableMap<kotlin.String, org.jetbrains.compose.resources.FontResource> by lazy {
    mutableMapOf<kotlin.String, org.jetbrains.compose.resources.FontResource>()
}

internal val Res.allFontResources: Map<kotlin.String, org.jetbrains.compose.resources.FontResource>
    get() = fontResourcesMap
