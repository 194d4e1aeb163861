/*
 * Holds four font resources as properties of one internal object, and each one is built by its own
 * init function the first time it is read.
 */
package mellevo.common.ui.theme.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Code that reads these fonts has to opt in to InternalResourceApi.
 */
@InternalResourceApi
internal object CommonMainFont0 {
  val mellevo_sans_pro_bold: FontResource
    by lazy { init_mellevo_sans_pro_bold() }
  val mellevo_sans_pro_light: FontResource
    by lazy { init_mellevo_sans_pro_light() }
  val mellevo_sans_pro_medium: FontResource
    by lazy { init_mellevo_sans_pro_medium() }
  val mellevo_sans_pro_regular: FontResource
    by lazy { init_mellevo_sans_pro_regular() }
}
