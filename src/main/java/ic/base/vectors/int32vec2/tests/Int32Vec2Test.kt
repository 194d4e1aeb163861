/*
 * Packs pairs of ints with Int32Vec2Operations, unpacks them, and throws AssertionError if either
 * part comes back changed; the cases cover zero, positive and negative parts.
 */
package ic.base.vectors.int32vec2.tests

import ic.base.vectors.int32vec2.Int32Vec2Operations
import ic.test.Test
import ic.text.TextOutput

class Int32Vec2Test : Test() {

    override fun TextOutput.runTest() {

        writeLine("Int32Vec2Test start")

        testInt32Vec2(x = 0, y = 0)
        testInt32Vec2(x = 0, y = 1)
        testInt32Vec2(x = 1, y = 2)
        // With x = 2 and y = -1, an unmasked y would set all 64 bits, so x would read back as -1.
        testInt32Vec2(x = 2, y = -1)
        testInt32Vec2(x = -1, y = -2)

        writeLine("Int32Vec2Test passed")

    }

    private fun testInt32Vec2 (x: Int, y: Int) {
        val int32Vec2 = Int32Vec2Operations.createInt32Vec2(x, y)
        if (Int32Vec2Operations.getXFromInt32Vec2(int32Vec2) != x) throw AssertionError(null)
        if (Int32Vec2Operations.getYFromInt32Vec2(int32Vec2) != y) throw AssertionError(null)
    }

}
