/*
 * Status texts for canceled, success and error, each held in status.
 */
package utils

enum class ActivityResultStatus(val status: String) {
    CANCELED("Canceled"),
    SUCCESS("Success"),
    ERROR("Error")
}
