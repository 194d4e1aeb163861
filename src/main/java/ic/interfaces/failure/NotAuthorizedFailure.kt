/*
 * Marks a failure as an authorization kind, adding no members.
 */
package ic.interfaces.failure

interface NotAuthorizedFailure: Failure
