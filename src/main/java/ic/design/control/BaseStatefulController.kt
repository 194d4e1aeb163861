/*
 * Abstract base for stateful controllers that need no environment, with the environment type fixed
 * to Unit.
 */
package ic.design.control

abstract class BaseStatefulController<Subject, State> (

) : BaseStatefulControllerWithEnv<Subject, State, Unit>(), StatefulController<Subject, State>
