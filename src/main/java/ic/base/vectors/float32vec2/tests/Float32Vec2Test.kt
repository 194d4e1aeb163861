/*
 * Checks that packing two Float values into a Float32Vec2 and reading them back gives exactly the
 * same values. It covers zeros, positive pairs and negative pairs, and writes start and pass lines
 * to the test output.
 */
package ic.base.vectors.float32vec2.tests

import ic.base.vectors.float32vec2.Float32Vec2Operations
import ic.test.Test
import ic.text.TextOutput

class Float32Vec2Test : Test() {

    override fun TextOutput.runTest() {

        writeLine("Float32Vec2Test start")

        testFloat32Vec2(x = 0f, y = 0f)
        testFloat32Vec2(x = 0f, y = 1f)
        testFloat32Vec2(x = 1f, y = 2f)
        testFloat32Vec2(x = 2f, y = -1f)
        testFloat32Vec2(x = -1f, y = -2f)

        // Reached only if all five cases round-trip, because any mismatch throws AssertionError
        // first.
        writeLine("Float32Vec2Test passed")

    }

    private fun testFloat32Vec2 (x: Float, y: Float) {
        val float32Vec2 = Float32Vec2Operations.createFloat32Vec2(x, y)
        // The comparison is exact, so the packing must keep each Float without rounding.
        if (Float32Vec2Operations.getXFromFloat32Vec2(float32Vec2) != x) throw AssertionError(null)
        if (Float32Vec2Operations.getYFromFloat32Vec2(float32Vec2) != y) throw AssertionError(null)
    }

}
