/*
 * Builds a fill paint and a stroke paint from one colour resource; the stroke takes its width from
 * a dimension resource and a fixed alpha of 192, while the fill's alpha is left for the caller.
 */
package hu.gallaren.parking.features.parking

import android.content.Context
import android.graphics.Paint

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import hu.gallaren.mtv.R
import hu.gallaren.parking.core.extensions.dimension

class ParkingZonePaint(@ColorRes val colorRes: Int, val context: Context) {
	val fillPaint: Paint = Paint()
	val strokePaint: Paint = Paint()
	
	init {
		fillPaint.style = Paint.Style.FILL
		fillPaint.color = ContextCompat.getColor(context, colorRes)
		strokePaint.style = Paint.Style.STROKE
		strokePaint.color = ContextCompat.getColor(context, colorRes)
		strokePaint.strokeWidth = context.dimension(R.dimen.map_zone_stroke_width).toFloat()
		strokePaint.alpha = 192
	}
}
