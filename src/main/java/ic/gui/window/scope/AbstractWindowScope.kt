/*
 * Marker for window scopes, which add nothing beyond being closeable.
 */
package ic.gui.window.scope

import ic.ifaces.lifecycle.closeable.Closeable

interface AbstractWindowScope : Closeable
