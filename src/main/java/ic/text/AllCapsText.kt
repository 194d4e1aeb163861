/*
 * Text holding an uppercased copy, made once at construction.
 */
package ic.text

class AllCapsText : Text.FromString {
	
	constructor (text: Text) : this(string = text.asString)
	
	constructor (string: String) : super(string = string.uppercase())
	
}
