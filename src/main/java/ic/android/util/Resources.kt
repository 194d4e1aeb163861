/*
 * Resolves resources and theme attributes through the application-wide BaseApplication instance or
 * a given Context. Bitmaps go through a shared RAM cache keyed by resource id, and attribute
 * lookups resolve the theme attribute first, then load whatever resource it references.
 */
package ic.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.TypedValue

import ic.android.application.BaseApplication
import ic.util.cache.Cache
import ic.util.cache.commonRamCache

@Suppress("UNCHECKED_CAST")
private val bitmapsCache = commonRamCache as Cache<Int, Bitmap>


/**
 * Returns 0 when no resource of that type and name exists in this app's package, for example
 * getResId("drawable", "missing").
 */
fun getResId(type: String, resName: String): Int {
	return BaseApplication.instance.resources.getIdentifier(
		resName, type, BaseApplication.instance.packageName
	)
}

fun getResDimension(resId: Int): Float {
	return BaseApplication.instance.resources.getDimension(resId)
}

fun getResDrawable(resId: Int): Drawable {
	return BaseApplication.instance.getResDrawable(resId)
}

fun getResBitmap(resId: Int): Bitmap {
	// The cache loads under its own lock, so concurrent callers decode each resource once; decoded
	// bitmaps are kept without expiry.
	return bitmapsCache.getOr(resId) {
		BitmapFactory.decodeResource(BaseApplication.instance.resources, resId)
	}
}

fun Context.getResDrawable(resId: Int): Drawable {
	return resources.getDrawable(resId)
}

fun Context.getAttrResId(attrId: Int): Int {
	val typedValue = TypedValue()
	theme.resolveAttribute(attrId, typedValue, true)
	return typedValue.resourceId
}

fun Context.getAttrColor(attrId: Int): Int {
	val typedValue = TypedValue()
	// A color literal in the theme leaves resourceId at 0 with the color in data; otherwise the
	// attribute references a color resource, which is loaded by its id.
	if (theme.resolveAttribute(attrId, typedValue, true) && typedValue.resourceId == 0) return typedValue.data
	return BaseApplication.instance.resources.getColor(typedValue.resourceId)
}

fun Context.getAttrDrawable(attrId: Int): Drawable {
	return getResDrawable(getAttrResId(attrId))
}
