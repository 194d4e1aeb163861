/*
 * Tells the screen why a confirm tap rejected the email: no '@', or otherwise malformed.
 */
package ua.mellevo.feature.certificate.confirm

enum class EmailValidationError {
    NO_CONTAINS_AT, INVALID
}
