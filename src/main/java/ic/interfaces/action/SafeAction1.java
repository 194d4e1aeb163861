/*
 * One-argument action with one checked throwable type: the two-type form with the second set to
 * None.
 */
package ic.interfaces.action;

import ic.annotations.Narrowing;
import ic.base.throwables.None;

public interface SafeAction1<Arg, Thrown extends Throwable> extends Safe2Action1<Arg, Thrown, None> {
    @Narrowing
    @Override
    void run(Arg arg) throws Thrown;
}
