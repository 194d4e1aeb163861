/*
 * Fixed remote image address used as mock data in tests.
 */
package ic.test.util.mocks

const val sampleImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg"
