/*
 * Holds the same per-kind name-to-handle tables as other modules, exposed read-only on Res. The
 * drawable table is filled on first access by the collector in Drawable0_commonMain, which
 * registers ic_canister and img_certificates under those bare names. The string, array, plural and
 * font tables stay empty.
 */
package mellevo.features.wallet.generated.resources

/**
 * The opt-in is required because the collector called below is marked InternalResourceApi.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val drawableResourcesMap: MutableMap<kotlin.String, org.jetbrains.compose.resources.DrawableResource> by lazy {
    val map = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.DrawableResource>()
    // Running the collector inside the lazy block fills the map once, on the first read of
    // allDrawableResources, and each drawable's own lazy handle is created at that moment.
    _collectCommonMainDrawable0Resources(map)
    map
}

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
