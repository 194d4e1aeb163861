/*
 * Declares an empty interface with no members, giving response types one common supertype.
 */
package ua.mellevo.common.datasource.remote.model

interface ResponseModel
