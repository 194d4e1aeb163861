package ic.gui.anim.interpolator

/**
 * The type that calculates animation phase ([0; 1]) based on animation progress ([0; 1])
 *
 * Implement the interface manually or use a library
 */
interface AnimationInterpolator {

    /**
     * Return animation phase from [0; 1] based on animation progress passed
     */
    fun getPhase(time: Float): Float

}
