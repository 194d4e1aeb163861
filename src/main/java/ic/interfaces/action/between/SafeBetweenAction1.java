/*
 * Runs the subclass action on every call and runs doBetween before it from the second call on. run
 * is synchronized, so calls on one instance never overlap.
 */
package ic.interfaces.action.between;

import ic.interfaces.action.SafeAction1;

public abstract class SafeBetweenAction1<Arg, Thrown extends Throwable> implements SafeAction1<Arg, Thrown> {

    // FIELDS

    private volatile boolean toCallRunBetween = false;


    // RUN

    @Override
    public synchronized void run(Arg arg) throws Thrown {
        if (this.toCallRunBetween) {
            doBetween();
        } else {
            // The flag is set before implementRun, so a first run that throws still counts, and
            // the next call runs doBetween.
            this.toCallRunBetween = true;
        }
        implementRun(arg);
    }

    // DO BETWEEN

    protected abstract void doBetween() throws Thrown;

    // IMPLEMENTATION

    protected abstract void implementRun(Arg arg) throws Thrown;
}
