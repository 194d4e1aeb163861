package string

/**
 * Format patterns for a date with the full month name and for a price with at most two decimals.
 */
const val DATE_DAY_FULL_MONTH_YEAR_PATTERN = "dd MMMM yyyy"
const val PRICE_WITH_TWO_DECIMALS_PATTERN = "#.##"
