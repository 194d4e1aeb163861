package ic.test.util.mocks

/**
 * A short placeholder text for mock data.
 */
const val sampleTextShort = "Lorem ipsum dolor sit amet"
