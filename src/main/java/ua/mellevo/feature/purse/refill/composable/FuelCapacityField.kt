/*
 * Wraps the Material TextField with a reduced set of parameters, taking a TextFieldValue so that
 * callers control the selection as well as the text.
 */
package ua.mellevo.feature.purse.refill.composable

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The text field of the litre quantity (and of the receiver's phone) on the purse screens.
 */
@Composable
fun FuelCapacityField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) {
    // singleLine is derived from maxLines: passing 1 turns on single-line mode, while the
    // Int.MAX_VALUE default lets the text wrap onto as many lines as it needs.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        colors = colors,
    )
}
