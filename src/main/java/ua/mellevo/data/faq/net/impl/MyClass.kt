/*
 * Declares MyClass, an empty class with no members or state.
 */
package ua.mellevo.data.faq.net.impl

class MyClass
