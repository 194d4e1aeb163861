/*
 * Declares an empty interface with no members, usable only as a shared type.
 */
package ua.mellevo.common.datasource.remote

interface NetSource
