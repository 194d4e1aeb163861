/*
 * Declares the platform-independent view contract: size in dp, weight, alignment and opacity, plus
 * an update cycle and a close that passes on to children.
 */
package ic.gui.view

interface View:
    ic.gui.ifaces.HasGlobalPositionScope,
    ic.ifaces.lifecycle.closeable.Closeable
{




    var widthDp: Float




    var heightDp: Float




    fun getIntrinsicMinWidthInPx(
        containerHeight: Int
    ): Int




    fun getIntrinsicMinHeightInPx(
        containerWidth: Int
    ): Int




    var weight: Float




    var horizontalAlign: Float




    var verticalAlign: Float




    var opacity: Float




    fun setUpdateAction(
        action: ic.ifaces.action.Action
    )




    fun updateChildren()




    fun callUpdateAction()




    fun platformSpecificUpdate() { }




    // The update action runs first so the values it sets are applied by platformSpecificUpdate
    // before the children update.
    fun update() {
        callUpdateAction()
        platformSpecificUpdate()
        updateChildren()
    }




    override fun close() {
        closeChildren()
    }




    fun closeChildren()




}
