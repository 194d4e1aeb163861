/*
 * Two values, BUY and HISTORY, naming the certificates screen's tabs.
 */
package ua.mellevo.feature.certificates

enum class CertificatesTab {
    BUY,
    HISTORY
}
