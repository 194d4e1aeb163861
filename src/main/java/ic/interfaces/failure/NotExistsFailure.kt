/*
 * Marks a failure as a not-exists kind, adding no members.
 */
package ic.interfaces.failure

interface NotExistsFailure: Failure
