/*
 * Stand-in of Microsoft Clarity (session analytics; no registry here serves it): the settings
 * Clarity.initialize takes.
 */
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String, val logLevel: LogLevel = LogLevel.None)
