/*
 * A set-state controller whose environment and transition-side type argument are both fixed to
 * Unit.
 */
package ic.design.control

interface SetStateController<Subject, State>

	: SetStateControllerWithEnv<Subject, State, Unit>,
	SetStateControllerWithTrans<Subject, State, Unit>
