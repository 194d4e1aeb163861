/*
 * A controller without an environment: Unit takes its place, and open needs only a subject.
 */
package ic.design.control

interface StatefulController<Subject, State> : StatefulControllerWithEnv<Subject, State, Unit> {

    fun open(subject: Subject) = open(Unit, subject)

}
