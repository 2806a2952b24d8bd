/*
 * Shorthand Context helpers that resolve color, dimension, drawable and font resource ids through
 * ContextCompat and ResourcesCompat.
 */
package hu.gallaren.parking.core.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context.color(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * The pixel size is rounded to an int, and any nonzero dimension gives at least 1 pixel.
 */
fun Context.dimension(@DimenRes dimensionId: Int): Int {
    return resources.getDimensionPixelSize(dimensionId)
}

/**
 * Returns the raw pixel value as a float, without rounding.
 */
fun Context.dimensionAsFloat(@DimenRes dimensionId: Int): Float {
    return resources.getDimension(dimensionId)
}

/**
 * With a null theme, theme attributes inside the drawable are not resolved.
 */
fun Context.drawable(@DrawableRes drawableId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, drawableId, null)
}

fun Context.font(fontId: Int): Typeface {
    // getFont may return null, which is turned here into a thrown Throwable.
    return ResourcesCompat.getFont(this, fontId) ?: throw Throwable("Font doesn't exist")
}
