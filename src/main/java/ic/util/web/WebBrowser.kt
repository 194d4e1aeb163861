package ic.util.web

import ic.design.control.SetStateControllerWithEnv

/**
 * A controller that shows web pages: opened with a WebBrowserEnvironment, it loads its state's url.
 */
interface WebBrowser : SetStateControllerWithEnv<Unit, WebBrowserState, WebBrowserEnvironment>
