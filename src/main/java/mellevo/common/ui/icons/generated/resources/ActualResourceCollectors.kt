/*
 * Gives Res five name-to-resource lookup tables, one each for drawables, strings, string arrays,
 * plurals and fonts. Each table is created lazily on first read and shared by every later read.
 * Nothing here fills them, so all five stay empty and any lookup by name returns null.
 */
package mellevo.common.ui.icons.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's lazy uses synchronized mode by default, so concurrent first reads still end up with one
 * shared map.
 */
private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }

/**
 * The getter is typed as a read-only Map, so callers cannot add entries through it even though the
 * backing map is mutable.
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
