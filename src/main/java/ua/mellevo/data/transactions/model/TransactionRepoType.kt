package ua.mellevo.data.transactions.model

/**
 * Types of transaction in repo.
 */
enum class TransactionRepoType {
    /**
     * Exhaustive when expressions over this type must handle any entry added here.
     */
    TOP_UP, RETRIEVE, HOLD
}
