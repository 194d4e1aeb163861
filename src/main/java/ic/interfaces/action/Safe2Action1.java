/*
 * One-argument action that may throw two checked types: the three-type form with the third set to
 * None.
 */
package ic.interfaces.action;

import ic.annotations.Narrowing;
import ic.base.throwables.None;

public interface Safe2Action1<Arg, Thrown1 extends Throwable, Thrown2 extends Throwable> extends Safe3Action1<Arg, Thrown1, Thrown2, None> {
    @Narrowing
    @Override
    void run(Arg arg) throws Thrown1, Thrown2;
}
