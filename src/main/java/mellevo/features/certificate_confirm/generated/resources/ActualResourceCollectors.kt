/*
 * Gives Res five name-keyed resource tables, each created lazily on first read. Only the drawable
 * table is filled, by handing a fresh map to _collectCommonMainDrawable0Resources. As a result it
 * holds the single ic_info_filled entry, while the string, string array, plural and font tables
 * stay empty.
 */
package mellevo.features.certificate_confirm.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val allDrawableResourcesDelegate = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    // This runs inside lazy, so the filler is called on the first read of allDrawableResources,
    // and later reads get the same map.
    _collectCommonMainDrawable0Resources(map)
    map
}

/**
 * Typed as a read-only Map, so callers of Res cannot add entries even though the backing map is
 * mutable.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate = lazy { mutableMapOf<String, StringResource>() }

internal actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }

internal actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
