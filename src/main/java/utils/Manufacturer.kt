/*
 * Lowercase manufacturer names, each held in type, for comparing device makers.
 */
package utils

enum class Manufacturer(val type: String) {
    XIAOMI("xiaomi"),
    HUAWEI("huawei"),
    SAMSUNG("samsung")
}
