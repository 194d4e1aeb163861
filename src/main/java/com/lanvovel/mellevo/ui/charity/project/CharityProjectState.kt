/*
 * Holds the one value the project screen keeps: its project id.
 */
package com.lanvovel.mellevo.ui.charity.project

class CharityProjectState(val projectId: Long)
