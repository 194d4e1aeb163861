/*
 * Backs the Res.all*Resources tables for the fuel icons module, and only the drawable table
 * receives entries. On first read, its lazy block creates a fresh map and lets
 * _collectCommonMainDrawable0Resources insert every fuel drawable by name, then returns that map.
 * The string, string array, plural and font tables stay empty. The public actual properties expose
 * each map as a read-only Map.
 */
package mellevo.common.ui.icons.fuel.generated.resources

/**
 * The opt-in is needed because the collector function called inside the lazy block is marked
 * InternalResourceApi.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val allDrawableResourcesDelegate = lazy {
    val map = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.DrawableResource>()
    // The collector reads each Res.drawable property, which in turn forces that drawable's own
    // lazy delegate, so this first read builds all the fuel DrawableResource objects at once.
    _collectCommonMainDrawable0Resources(map)
    map
}

private val allStringResourcesDelegate = lazy { mutableMapOf<kotlin.String, org.jetbrains.compose.resources.StringResource>() }

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>() }

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>() }

private val allFontResourcesDelegate = lazy { mutableMapOf<kotlin.String, org.jetbrains.compose.resources.FontResource>() }

public actual val Res.allDrawableResources: Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource> by allDrawableResourcesDelegate

public actual val Res.allStringResources: Map<kotlin.String, org.jetbrains.compose.resources.StringResource> by allStringResourcesDelegate

public actual val Res.allStringArrayResources: Map<kotlin.String, org.jetbrains.compose.resources.StringArrayResource> by allStringArrayResourcesDelegate

public actual val Res.allPluralStringResources: Map<kotlin.String, org.jetbrains.compose.resources.PluralStringResource> by allPluralStringResourcesDelegate

public actual val Res.allFontResources: Map<kotlin.String, org.jetbrains.compose.resources.FontResource> by allFontResourcesDelegate
