/*
 * Gives Res five name-keyed lookup tables, each created lazily on first read and then reused. Only
 * the font table is filled: its initializer hands a fresh map to _collectCommonMainFont0Resources,
 * which adds four entries. The drawable, string, string array and plural tables stay empty.
 */
package mellevo.common.ui.theme.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }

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

/**
 * The opt-in is needed because the filler function carries the InternalResourceApi marker.
 */
@OptIn(InternalResourceApi::class)
private val allFontResourcesDelegate = lazy {
    val map = mutableMapOf<String, FontResource>()
    // This runs inside lazy, so the filler is called on the first read of allFontResources and not
    // again once that read succeeds.
    _collectCommonMainFont0Resources(map)
    map
}

internal actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
