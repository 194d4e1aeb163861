package ic.system.funs

/** getCurrentEpochTimeMs() as a property. */
val currentEpochTimeMs : Long get() = getCurrentEpochTimeMs()
