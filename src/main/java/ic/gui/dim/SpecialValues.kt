package ic.gui.dim

/** entire space of some container */
const val BY_CONTAINER = Int.MAX_VALUE


/** space needed by its content */
const val BY_CONTENT = Int.MIN_VALUE
