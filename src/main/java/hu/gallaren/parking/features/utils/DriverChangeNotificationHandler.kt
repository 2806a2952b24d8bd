/*
 * Posts a driver-change notification that uses the given message as its title. Each call makes
 * sure the push channel exists on Android O and later, builds the notification, then posts it
 * under an ID taken from the clock.
 */
package hu.gallaren.parking.features.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import hu.gallaren.mtv.R
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import hu.gallaren.parking.features.fcm.notificationHandlers.BaseNotificationHandler.Companion.CHANNEL_ID_PUSH

class DriverChangeNotificationHandler(private val resourceResolver: ResourceResolver) {

    fun showNotification(message: String) {
        val builder = generateNotificationBuilder(message)
        // Truncating the millisecond clock to Int gives each call its own ID, so a new
        // notification does not replace an earlier one. Two calls in the same millisecond would
        // share an ID.
        val notificationId = System.currentTimeMillis().toInt()

        val notificationManager = NotificationManagerCompat.from(resourceResolver.context)
        notificationManager.notify(notificationId, builder.build())
    }

    private fun generateNotificationBuilder(message: String)
            : NotificationCompat.Builder {

        // Creating a channel whose ID already exists is allowed, so this runs on every build;
        // before O it does nothing.
        createNotificationChannel()

        return NotificationCompat.Builder(
            resourceResolver.context,
            CHANNEL_ID_PUSH
        )
            .setContentTitle(message)
            .setSmallIcon(R.drawable.ic_directions_car)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_LIGHTS)
            .setAutoCancel(true)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = resourceResolver.context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val channelName = resourceResolver.string(R.string.push_channel_info)
            val channel = NotificationChannel(
                CHANNEL_ID_PUSH,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableLights(true)
                enableVibration(true)
            }
            manager.createNotificationChannel(channel)
        }
    }
}
