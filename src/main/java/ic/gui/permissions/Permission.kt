/*
 * Closed set of permission kinds: camera, location and notifications, each a singleton.
 */
package ic.gui.permissions

sealed class Permission {


    object Camera : Permission()


    object Location : Permission()


    object Notifications : Permission()


}
