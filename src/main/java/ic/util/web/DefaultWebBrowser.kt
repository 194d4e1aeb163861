package ic.util.web

/**
 * The browser web pages are opened in; the platform sets it at start (on Android,
 * setAndroidWebBrowserAsDefault).
 */
lateinit var defaultWebBrowser: WebBrowser
