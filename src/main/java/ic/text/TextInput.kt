package ic.text

/**
 * The older name of ic.text.input.TextInput, as its own interface so that Java classes can implement it.
 */
fun interface TextInput : ic.text.input.TextInput
