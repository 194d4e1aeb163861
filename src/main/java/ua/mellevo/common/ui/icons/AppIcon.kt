package ua.mellevo.common.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.icons.filled.ArrowNext

/**
 * Icons by purpose, as the wallet banner reads them; Navigation.Next is the Mellevo arrow.
 */
object AppIcon {

    object Flash {
        /**
         * A lightning bolt; built on first read and reused.
         */
        val Prepare: ImageVector by lazy {
            ImageVector.Builder("flashPrepare", 24.dp, 24.dp, 24f, 24f).apply {
                path(fill = SolidColor(Color(0xFF808080))) {
                    moveTo(13f, 2f)
                    lineTo(4f, 14f)
                    lineTo(11f, 14f)
                    lineTo(10f, 22f)
                    lineTo(20f, 10f)
                    lineTo(13f, 10f)
                    close()
                }
            }.build()
        }
    }

    object Navigation {
        val Next: ImageVector get() = MellevoIcons.Filled.ArrowNext
    }
}
