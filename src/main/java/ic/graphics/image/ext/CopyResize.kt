/*
 * Scales an image down to fit a ResizeMode limit, keeping its aspect ratio with integer
 * arithmetic; LeaveAsIs, or an image already within the limit, comes back as the same object, not
 * a copy.
 */
package ic.graphics.image.ext

import ic.base.throwables.WrongValueException
import ic.graphics.image.Image
import ic.graphics.util.ResizeMode

fun Image.copyResize(resizeMode: ResizeMode) =
    when (resizeMode) {
        is ResizeMode.LeaveAsIs -> this
        is ResizeMode.MaxWidth ->
            if (width > resizeMode.maxWidth) copyResize(
                width = resizeMode.maxWidth,
                height = height * resizeMode.maxWidth / width,
            ) else this
        is ResizeMode.MaxHeight ->
            if (height > resizeMode.maxHeight) copyResize(
                width = width * resizeMode.maxHeight / height,
                height = resizeMode.maxHeight,
            ) else this
        is ResizeMode.MaxDimension -> {
            // Square images take this branch, so for them the width is compared against the limit.
            if (width >= height) {
                if (width > resizeMode.maxDimension) copyResize(
                    width = resizeMode.maxDimension,
                    height = height * resizeMode.maxDimension / width,
                ) else this
            } else {
                if (height > resizeMode.maxDimension) copyResize(
                    width = width * resizeMode.maxDimension / height,
                    height = resizeMode.maxDimension,
                ) else this
            }
        }
        else -> throw WrongValueException.Runtime("resizeMode: $resizeMode")
    }
