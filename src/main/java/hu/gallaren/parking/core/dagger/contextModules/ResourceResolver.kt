/*
 * Wraps an Android Context for resource lookups by id or by name, plus database deletion and
 * status-bar height. Name-based lookups go through identifier, which resolves against the app's
 * own package.
 */
package hu.gallaren.parking.core.dagger.contextModules

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import hu.gallaren.parking.core.extensions.color
import hu.gallaren.parking.core.extensions.dimension
import hu.gallaren.parking.core.extensions.font
import javax.inject.Inject

class ResourceResolver @Inject constructor(val context: Context) {

    fun string(stringId: Int, vararg arguments: Any): String {
        // Id 0 yields an empty string rather than a lookup error.
        return if (stringId == 0) "" else context.getString(stringId, *arguments)
    }

    fun quantity(stringId: Int, quantity: Int, vararg arguments: Any): String {
        return context.resources.getQuantityString(stringId, quantity, *arguments)
    }

    fun dimen(dimenId: Int): Int {
        return context.dimension(dimenId)
    }

    fun color(colorId: Int): Int {
        return context.color(colorId)
    }

    fun font(fontId: Int): Typeface? {
        return context.font(fontId)
    }

    /**
     * Returns 0 when no resource of that name and type exists.
     */
    fun identifier(name: String, type: String): Int {
        return context.resources.getIdentifier(name, type, context.packageName)
    }

    /**
     * A missing name gives id 0, which string turns into "".
     */
    fun stringFromIdentifier(identifier: String): String {
        return string(identifier(identifier, "string"))
    }

    fun bitmap(drawableId: Int, options: BitmapFactory.Options? = null): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, drawableId, options)
    }

    fun drawable(drawableId: Int): Drawable? {
        return context.getDrawable(drawableId)
    }

    fun deleteDatabase(name: String): Boolean {
        return context.deleteDatabase(name)
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels, or 0 when the platform does not
     * define it.
     */
    fun statusBarHeight(): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

}
