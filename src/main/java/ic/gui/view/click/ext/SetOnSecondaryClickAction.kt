/*
 * Wraps a plain lambda in an Action and passes it to the Action-taking secondary-click overload.
 */
package ic.gui.view.click.ext

import ic.gui.view.click.ClickableView
import ic.ifaces.action.Action

fun ClickableView.setOnSecondaryClickAction (
	action: () -> Unit
) = setOnSecondaryClickAction(Action(action))
