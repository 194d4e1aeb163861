package ic.design.control

/**
 * A controller with an environment and no state of its own: its state is always Unit.
 */
abstract class BaseControllerWithEnv<Subject, Environment> :
        BaseStatefulControllerWithEnv<Subject, Unit, Environment>(),
        ControllerWithEnv<Subject, Environment> {

    override fun snapshotState() = Unit

}
