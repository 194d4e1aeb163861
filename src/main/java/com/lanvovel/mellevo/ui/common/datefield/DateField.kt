/*
 * Text field for typing a date as DD.MM.YYYY. Every edit goes through filterText, which keeps only
 * the digits and rejects input past eight digits. It then puts dots between the day, month and
 * year groups and clamps a complete date into range. The date property reads and writes the same
 * text: it parses only a full ten-character value and writes an empty string for null.
 */
package com.lanvovel.mellevo.ui.common.datefield

import android.content.Context
import android.util.AttributeSet

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.view.textinput.TextInputView
import ic.base.escape.skippable.Skip
import ic.base.strings.ext.splitIntoGroups
import ic.base.throwables.UnableToParseException
import ic.struct.list.ext.concat
import ic.struct.list.fromarray.ListFromArray
import ic.system.funs.getCurrentEpochTimeMs
import ic.text.TextBuffer
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.locale.ext.asJavaLocale
import ic.util.text.number.formatNumber
import ic.util.text.time.formatTime
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse
import ic.util.time.ext.year

import java.math.BigDecimal

class DateField : TextInputView {


    constructor(
        context: Context,
    ) : this(
        context = context,
        attrs = null
    )

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = 0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ):
        super(
            context = context,
            attrs = attrs,
            defStyleAttr = defStyleAttr
        )
    {
        // The hint shows the only layout the date getter accepts.
        hint = "DD.MM.YYYY"

        // filterText gets the text before and after an edit and returns either the previous text,
        // to reject the edit, or a reformatted one.
        setTextFilter {
                old, new -> filterText(old, new)
        }
    }

    var date: Time?
        get() {
            val d = value
            // Only a complete string of length 10 is parsed, so partial input gives null without
            // any parsing.
            return when (d.length) {
                10 -> {
                    try {
                        // Parsing uses a fixed en-GB locale, and a value that fails to parse gives
                        // null instead of throwing.
                        Time.parseOrThrowUnableToParse(d, "dd.MM.yyyy", Locale("en", "GB"))
                    } catch (u: UnableToParseException) {
                        null
                    }
                }
                else -> null
            }
        }
        set(y) {
            val text = if (y != null) {
                // A null date, or a date formatTime cannot format, clears the field.
                y.formatTime("dd.MM.yyyy", currentLocale, false) ?: ""
            } else {
                ""
            }
            value = text
        }

    /**
     * Rebuilds the text from currentValue's digits alone, so dots and any other typed or pasted
     * characters are dropped and the dots are put back by position.
     */
    private fun filterText(oldValue: String, currentValue: String): String {
        val digitsBuilder = TextBuffer()
        for (char in currentValue) {
            try {
                // A Skip thrown while appending is recorded to Crashlytics and that character is
                // dropped, while the loop goes on.
                if (char.isDigit()) digitsBuilder.putCharacter(char)
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
        }

        val digits = digitsBuilder.toString()

        // Returning the old text keeps the last accepted value, so a ninth digit typed after
        // 12.03.2001 leaves it unchanged.
        if (digits.length > 8) return oldValue // too many digits

        // Splits the digits into groups of 2, 2 and 4, and the last argument tells whether the
        // edit made the text longer.
        val unformattedValue = digits.splitIntoGroups(
            ListFromArray(arrayOf(2, 2, 4), true),
            currentValue.length > oldValue.length
        )

        // Only a full eight-digit date is range-checked, so partial input is never clamped.
        if (digits.length == 8) {
            var day = try {
                unformattedValue.get(0).toInt()
            } catch (e: NumberFormatException) {
                1
            }

            // The day is clamped to 1..31 whatever the month is, so 00 becomes 01 and 45 becomes
            // 31.
            if (day < 1) day = 1
            if (day > 31) day = 31

            var month = try {
                unformattedValue.get(1).toInt()
            } catch (e: NumberFormatException) {
                1
            }

            if (month < 1) month = 1
            if (month > 12) month = 12

            var year = try {
                unformattedValue.get(2).toInt()
            } catch (e: NumberFormatException) {
                // A year that can't be parsed falls back to 1970 before it is clamped.
                1970
            }

            // Years stay between 1900 and the current year, which is read from the clock on each
            // edit. For example, 00001850 becomes 01.01.1900.
            if (year < 1900) year = 1900
            val currentYear = Time(getCurrentEpochTimeMs()).year
            if (year > currentYear) year = currentYear

            // The 00 and 0000 patterns zero-pad, so day 5 becomes 05 and the joined result has the
            // ten characters the getter needs.
            val dd = BigDecimal.valueOf(day.toLong()).formatNumber("00", currentLocale.asJavaLocale, ' ')
            val mm = BigDecimal.valueOf(month.toLong()).formatNumber("00", currentLocale.asJavaLocale, ' ')
            val yyyy = BigDecimal.valueOf(year.toLong()).formatNumber("0000", currentLocale.asJavaLocale, ' ')
            return dd + '.' + mm + '.' + yyyy
        } else {
            // For partial input the groups are joined with dots as they stand.
            return unformattedValue.concat('.')
        }
    }

}
