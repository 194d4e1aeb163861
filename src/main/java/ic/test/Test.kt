/*
 * Base for runnable tests: run logs the start, invokes the subclass's runTest on the given output,
 * then logs a pass, or logs the failure and rethrows.
 */
package ic.test

import ic.text.TextOutput

abstract class Test {

    fun run (output: TextOutput) {
        output.writeLine("Test " + getTestName() + " started...")
        try {
            output.runTest()
            output.writeLine("Test " + getTestName() + " passed.")
        } catch (throwable: Throwable) {
            output.writeLine("Test " + getTestName() + " failed:")
            // Rethrown so that an enclosing suite or caller still sees the failure.
            throw throwable
        }
    }

    protected open fun getTestName(): String {
        return this::class.qualifiedName ?: "Unknown"
    }

    protected abstract fun TextOutput.runTest()

}
