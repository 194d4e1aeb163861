/*
 * Runs a list of child tests as one test: beforeRun, then each test from initTests in index order
 * on the same output, then afterRun.
 */
package ic.test

import ic.base.escape.breakable.Break
import ic.struct.list.List
import ic.text.TextOutput

abstract class TestSuite : Test() {

    protected open fun TextOutput.beforeRun() {

    }

    protected abstract fun initTests(): List<Test>

    protected open fun TextOutput.afterRun() {

    }

    /**
     * Any throwable other than Break escapes the loop, so afterRun is skipped; after a Break,
     * afterRun still runs.
     */
    override fun TextOutput.runTest() {
        beforeRun()
        val tests = initTests()
        val length = tests.length
        var index = 0L
        while (index < length) {
            // A test throwing Break stops the remaining tests of the suite
            try {
                tests.get(index).run(this)
            } catch (b: Break) {
                break
            }
            index++
        }
        afterRun()
    }

}
