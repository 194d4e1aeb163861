/*
 * Fallback launcher that treats the JVM main class as a test: it rejects classes not extending
 * Test, switches the tier to Debug, instantiates the class with empty argument lists, runs it
 * against SystemOut and prints a success line.
 */
package ic.app

import ic.app.tier.Tier
import ic.app.tier.setTier
import ic.base.reflect.extends
import ic.base.reflect.instantiateOrThrowNotExists
import ic.base.throwables.NotExists
import ic.base.throwables.NotSupported
import ic.struct.list.empty.EmptyList
import ic.system.SystemOut
import ic.test.Test

internal object DefaultAppLauncher : AppLauncher() {

    override fun main() {
        val mainClass = getMainClass()
        if (!mainClass.extends(Test::class)) throw NotSupported.Error("mainClass: ${mainClass.name}")
        Tier.Debug.setTier()
        val test = try {
            instantiateOrThrowNotExists(mainClass, EmptyList, EmptyList)
        } catch (notExists: NotExists) {
            throw NotExists.Runtime(notExists)
        }
        (test as Test).run(SystemOut)
        println()
        // Reached only if run returns without throwing.
        println("All tests passed.")
    }

}
