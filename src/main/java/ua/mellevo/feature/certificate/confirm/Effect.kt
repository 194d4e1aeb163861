package ua.mellevo.feature.certificate.confirm

sealed interface Effect {
    /**
     * The purchase is confirmed for the valid e-mail given.
     */
    data class Complete(val email: String) : Effect
}
