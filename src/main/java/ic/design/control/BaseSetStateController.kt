/*
 * Abstract base for set-state controllers that need no environment, with the environment type
 * fixed to Unit.
 */
package ic.design.control

abstract class BaseSetStateController<in Subject, State> (

) : BaseSetStateControllerWithEnv<@UnsafeVariance Subject, State, Unit>(), SetStateController<@UnsafeVariance Subject, State>
