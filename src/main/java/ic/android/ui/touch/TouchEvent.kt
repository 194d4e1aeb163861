/*
 * Models one touch sequence as a Down followed by Move, Up or Cancel events, each of which holds
 * that Down. Positions are global pixels, and relative values are measured from the sequence's
 * Down, so a Down always sits at zero. Each constructor defaults its id to a shared counter.
 */
package ic.android.ui.touch

import ic.android.system.screenDensityFactor
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

sealed class TouchEvent(
    val timeEpochMs: Long,
    val id: Long,
    val globalPositionPx: Int32Vector2
) {

    /**
     * Позиція події відносно позиції [TouchEvent.Down], з якої почалася послідовність.
     * */
    // todo tx naming
    val relativePositionPx: Int32Vector2 get() {
        // For example, a Down at (100, 200) and a Move at (130, 190) give (30, -10).
        val x = (globalPositionPx.x - downEvent.globalPositionPx.x)
        val y = (globalPositionPx.y - downEvent.globalPositionPx.y)
        return ConstantInt32Vector2(x, y)
    }

    // todo tx naming
    val relativePositionDp: Float32Vector2 get() {
        val positionPx = relativePositionPx
        val densityFactor = screenDensityFactor
        // Pixels are divided by the density factor, so with a factor of 2 a 30 px offset becomes
        // 15 dp.
        val dpPositionX = (positionPx.x / densityFactor)
        val dpPositionY = (positionPx.y / densityFactor)
        return ConstantFloat32Vector2(dpPositionX, dpPositionY)
    }

    abstract val downEvent: Down

    class Down : TouchEvent {
        constructor(
            timeMs: Long,
            id: Long = nextId++,
            globalPositionPx: Int32Vector2
        ) : super(timeMs, id, globalPositionPx)

        override fun toString() = "Down [${globalPositionPx.x}, ${globalPositionPx.y}]"

        /**
         * A Down is its own sequence start, which is why its relative position is always zero.
         */
        override val downEvent: Down get() = this
    }

    class Move : TouchEvent {
        /**
         * Set in the constructor to the Down that opened this sequence, which the caller must
         * supply.
         */
        override val downEvent: Down
        constructor(
            timeMs: Long,
            id: Long = nextId++,
            downEvent: Down,
            globalPositionPx: Int32Vector2
        ) : super(timeMs, id, globalPositionPx) {
            this.downEvent = downEvent
        }
        override fun toString() = "Move [${globalPositionPx.x}, ${globalPositionPx.y}]"
    }

    class Up : TouchEvent {
        override val downEvent: Down
        constructor(
            timeMs: Long,
            id: Long = nextId++,
            downEvent: Down,
            globalPositionPx: Int32Vector2
        ) : super(timeMs, id, globalPositionPx) {
            this.downEvent = downEvent
        }
        override fun toString() = "Up [${globalPositionPx.x}, ${globalPositionPx.y}]"
    }

    class Cancel : TouchEvent {
        override val downEvent: Down
        constructor(
            timeMs: Long,
            id: Long = nextId++,
            downEvent: Down,
            globalPositionPx: Int32Vector2
        ) : super(timeMs, id, globalPositionPx) {
            this.downEvent = downEvent
        }
        override fun toString() = "Cancel [${globalPositionPx.x}, ${globalPositionPx.y}]"
    }

    companion object {
        /**
         * Starts at 1 and grows by one for every event built without an explicit id, while
         * explicit ids leave it unchanged.
         */
        private var nextId: Long = 1
    }

}
