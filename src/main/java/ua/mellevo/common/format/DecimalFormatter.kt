package ua.mellevo.common.format

/**
 * Cleans what the user types into a decimal field: digits stay, the first '.' or ',' becomes the
 * decimal point, anything else is dropped, so the result reads with toDoubleOrNull.
 */
class DecimalFormatter {

    fun cleanup(input: String): String {
        val result = StringBuilder()
        var hasDecimalPoint = false
        for (char in input) {
            when {
                char.isDigit() -> result.append(char)
                (char == '.' || char == ',') && !hasDecimalPoint -> {
                    if (result.isEmpty()) result.append('0')
                    result.append('.')
                    hasDecimalPoint = true
                }
            }
        }
        return result.toString()
    }
}
