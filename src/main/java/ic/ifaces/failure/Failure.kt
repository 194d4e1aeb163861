/*
 * Base marker for failure types, whose empty companion gives extensions a place to attach as
 * Failure members.
 */
package ic.ifaces.failure

interface Failure {

    companion object
}
