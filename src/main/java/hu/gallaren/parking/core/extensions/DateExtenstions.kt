/*
 * Formats a Unix-seconds string as MM-dd HH:mm in the device's default time zone.
 */
package hu.gallaren.parking.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * For example, "60" becomes 60000 ms, and non-numeric text throws from toLong.
 */
fun String.formatUTCTime(): String = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).run { format(Date(this@formatUTCTime.toLong() * 1000)) }
