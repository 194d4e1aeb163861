/*
 * A controller with neither environment nor state, since both type arguments are fixed to Unit.
 */
package ic.design.control

interface Controller<Subject : Any>

	: ControllerWithEnv<Subject, Unit>,
	StatefulController<Subject, Unit>
