/*
 * A controller with an environment but no state, which fixes State to Unit.
 */
package ic.design.control

interface ControllerWithEnv<Subject, Environment> : StatefulControllerWithEnv<Subject, Unit, Environment>
