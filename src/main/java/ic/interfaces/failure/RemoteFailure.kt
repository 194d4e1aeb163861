/*
 * Marks a failure as a remote kind, adding no members.
 */
package ic.interfaces.failure

interface RemoteFailure: Failure
