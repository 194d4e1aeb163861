/*
 * Marks a failure as an input/output kind, adding no members.
 */
package ic.interfaces.failure

interface IoFailure: Failure
