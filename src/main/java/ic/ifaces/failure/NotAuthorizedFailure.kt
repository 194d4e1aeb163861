/*
 * Marker for failures caused by missing authorization.
 */
package ic.ifaces.failure

interface NotAuthorizedFailure: Failure
