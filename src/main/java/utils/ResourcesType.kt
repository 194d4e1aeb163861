/*
 * Resource type names for drawable, font and string, each held in type.
 */
package utils

enum class ResourcesType(val type: String) {
    DRAWABLE("drawable"),
    FONT("font"),
    STRING("string")
}
