/*
 * Touch events, each carrying the touch's global position in dp through HasGlobalPosition;
 * handlers receive them and answer with a TouchDirective.
 */
package ic.gui.touch

import ic.gui.ifaces.HasGlobalPosition

sealed class TouchEvent : HasGlobalPosition {

    /**
     * Data classes, so two events compare equal when their kind and coordinates match.
     */
    data class Cancel (
            override val globalXDp: Float,
            override val globalYDp: Float
    ) : TouchEvent ()

    data class Down (
            override val globalXDp: Float,
            override val globalYDp: Float
    ) : TouchEvent ()

    data class Move (
            override val globalXDp: Float,
            override val globalYDp: Float
    ) : TouchEvent ()

    data class Up (
            override val globalXDp: Float,
            override val globalYDp: Float
    ) : TouchEvent ()

}
