/*
 * Declares an empty class with no properties or functions.
 */
package ua.mellevo.domain.profile

class MyClass
