package ic.gui.view.pulltorefresh

import ic.gui.view.decor.DecoratorView
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1

interface PullToRefreshView : DecoratorView {

  /**
   * Callback to be invoked when a swipe gesture triggers a refresh.
   */
  fun setOnPullToRefreshAction(action: Action)
  /**
   * Receives the offset in dp on every change, from drags and from animations.
   */
  fun setOnOverscrollOffsetChangedAction(action: Action1<Float>)


  /**
   * The offset in dp held while refreshing; dragging beyond it is damped.
   */
  var refreshingOffsetDp : Float

  /**
   * Notify the widget that refresh state has changed.
   */
  var isRefreshing : Boolean

}
