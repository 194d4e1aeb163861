/*
 * Renders the full-width pay button without using Material's own disabled state. The enabled flag
 * only switches the ripple configuration, the colours and which handler receives a click. A button
 * that looks disabled therefore still takes taps and can report them through onDisabledClick.
 */
package ua.mellevo.feature.purse.refill.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PayButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  onDisabledClick: (() -> Unit)? = null,
  enabled: Boolean = true,
) {
  // While disabled, a new default RippleConfiguration replaces the one inherited from the
  // surrounding composition.
  CompositionLocalProvider(
    LocalRippleConfiguration provides
      when (enabled) {
        true -> LocalRippleConfiguration.current
        false -> RippleConfiguration()
      },
  ) {
    // Keying remember on all three inputs rebuilds the click lambda whenever any of them changes,
    // so it never calls a handler from an earlier composition. Padding comes after the size
    // modifiers, so the visible button is inset 20dp from each side within the 50dp height.
    Button(
      onClick =
        remember(enabled, onClick, onDisabledClick) {
          {
            // A disabled-looking button still reacts, forwarding to the optional handler
            when (enabled) {
              true -> onClick()
              // When no onDisabledClick is supplied, a tap on the disabled-looking button does
              // nothing.
              false -> onDisabledClick?.invoke()
            }
          }
        },
      modifier =
        modifier
          .fillMaxWidth()
          .height(50.dp)
          .padding(horizontal = 20.dp),
      shape = RoundedCornerShape(12.dp),
      colors =
        when (enabled) {
          true ->
            ButtonDefaults.buttonColors(
              containerColor = AppTheme.colors.main,
              contentColor = AppTheme.colors.white,
              disabledContainerColor = AppTheme.colors.secondary,
              disabledContentColor = AppTheme.colors.white,
            )

          false ->
            ButtonDefaults.buttonColors(
              containerColor = AppTheme.colors.secondary,
              contentColor = AppTheme.colors.white,
            )
        },
    ) {
      Text(text = "G_OplatytUShop.example")
    }
  }
}
