/*
 * Stand-in of Microsoft Clarity (session analytics; no registry here serves it): the log levels of
 * ClarityConfig.
 */
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
