/*
 * Action1 that holds a mutex during each call and, from the second call on, runs runInBetween
 * before implementRun.
 */
package ic.ifaces.action.action1.between

import ic.ifaces.action.action1.Action1
import ic.parallel.mutex.Mutex

abstract class BetweenAction1<Arg> : Action1<Arg> {



    protected abstract fun implementRun(arg: Arg)

    protected abstract fun runInBetween()



    private var toCallDoInBetween = false

    private val mutex = Mutex()



    override fun run(arg: Arg) {

        mutex.seize()

        try {

            // The first call only sets the flag; each later call runs runInBetween first.
            if (toCallDoInBetween) runInBetween()
            else toCallDoInBetween = true

            implementRun(arg = arg)

        } finally {
            mutex.release()
        }

    }



}
