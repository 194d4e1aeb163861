/*
 * Declares an empty public class in the wallet package, with no members.
 */
package ua.mellevo.feature.wallet

public class MyClass
