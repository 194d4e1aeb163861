/*
 * Set once by AppLauncher.main; reading it earlier throws, since it is lateinit.
 */
package ic.app

import ic.text.Text

lateinit var appArgs: Text
