/*
 * Two-argument form of the between-action: every call runs implementRun, and doBetween runs first
 * on every call except the first. run is synchronized per instance.
 */
package ic.interfaces.action.between;

import ic.interfaces.action.SafeAction2;

public abstract class SafeBetweenAction2<Arg1, Arg2, Thrown extends Throwable>
        implements SafeAction2<Arg1, Arg2, Thrown> {

    // FIELDS

    private volatile boolean toCallRunBetween = false;


    // RUN

    @Override
    public synchronized void run(Arg1 arg1, Arg2 arg2) throws Thrown {
        if (this.toCallRunBetween) {
            // If doBetween throws, implementRun is skipped for this call. The flag stays set, so
            // the next call tries doBetween again.
            doBetween();
        } else {
            this.toCallRunBetween = true;
        }
        implementRun(arg1, arg2);
    }

    // DO BETWEEN

    protected abstract void doBetween() throws Thrown;

    // IMPLEMENTATION

    protected abstract void implementRun(Arg1 arg1, Arg2 arg2) throws Thrown;
}
