/*
 * Declares an empty marker interface; implementing types need add no members.
 */
package ua.mellevo.common.navigation

interface NavRoute
