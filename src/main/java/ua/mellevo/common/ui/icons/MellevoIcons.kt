/*
 * Namespace objects: icon properties extend Filled, which Default also exposes.
 */
package ua.mellevo.common.ui.icons

public object MellevoIcons {

    public object Filled

    public val Default: Filled = Filled
}
