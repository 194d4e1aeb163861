/*
 * Defines the app's named text styles, all built from one font family passed in once and used by
 * every default style. Each style fixes a size, weight and line height, so screens pick a role
 * such as contentMain or headingSmall instead of raw values. The set is created by the factory
 * provided through LocalAppTypography and read back via AppTheme.typography. The theme composable
 * also converts it to Material typography with asMaterial.
 */
package ua.mellevo.common.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * fontFamily is private and only seeds the defaults, so callers may override any single style by
 * name. copy keeps the current style values, so a copy with a new fontFamily leaves existing
 * styles on the old font. Styles can look alike yet differ: contentMainBold and callout are both
 * 16 sp Medium, but their line heights are 19.41 sp and 20 sp. headingSmall and header3 are
 * identical at 18 sp Medium with a 22 sp line height.
 */
data class AppTypography(

    private val fontFamily: FontFamily,

    val contentMini: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    val contentSmall: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    val contentMain: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp
    ),

    val contentMiniBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    val contentSmallBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    val contentMainBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 19.41.sp
    ),

    val headingRegular: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W400,
        fontFamily = fontFamily,
        lineHeight = 28.87.sp
    ),
    val headingMedium: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 29.11.sp
    ),
    val headingDefault: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    val headingSmall: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 22.sp
    ),
    val contentMainBlack: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Black,
        fontFamily = fontFamily,
        lineHeight = 20.sp
    ),
    val callout: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 20.sp
    ),
    val description: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp
    ),
    val header3: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 22.sp
    ),
)
