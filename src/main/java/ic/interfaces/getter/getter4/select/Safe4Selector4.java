/*
 * Selector that tries a sequence of select getters in order and returns the result of the first
 * one that does not throw NotSupported. Subclasses supply the candidates through getChildren.
 */
package ic.interfaces.getter.getter4.select;

import ic.base.throwables.End;
import ic.base.throwables.NotSupported;
import ic.ifaces.iterator.Iterator;
import ic.struct.sequence.Sequence;

public abstract class Safe4Selector4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
>

    implements
        Safe4SelectGetter4<
            Value, Arg1, Arg2, Arg3, Arg4,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >

{

    @Override
    public Value getOrThrowNotSupported(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        NotSupported,
        Throwable1, Throwable2, Throwable3, Throwable4
    {

        // A fresh iterator is taken on every call, so getChildren is called again each time and
        // may give a different sequence.
        Iterator<Safe4SelectGetter4<
            Value, Arg1, Arg2, Arg3, Arg4,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >>

        iterator = getChildren().newIterator();

        try {
            while (true) {

                try {

                    // A NotSupported from a child moves on to the next child, while any other
                    // exception from a child ends the search and propagates. Example: if child A
                    // declines and child B returns x, then x is returned and child C is never
                    // asked. A null result from B is returned too.
                    return iterator.getNextOrThrowEnd()
                        .getOrThrowNotSupported(arg1, arg2, arg3, arg4);

                } catch (NotSupported e) {}
            }

        } catch (End e) {

            // Reached when every child declined or the sequence is empty. End itself never reaches
            // the caller.
            throw (Throwable1) NotSupported.NOT_SUPPORTED;
        }
    }

    protected abstract Sequence<
        Safe4SelectGetter4<
            Value, Arg1, Arg2, Arg3, Arg4,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >>

    getChildren();
}
