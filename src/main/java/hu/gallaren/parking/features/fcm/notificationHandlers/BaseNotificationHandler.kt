/*
 * Turns a push payload map into a posted system notification. showNotification builds a base
 * builder (title resolved from the "title" key, car icon, default sound and lights, auto-cancel),
 * making sure the "DefaultPush" channel exists first on API 26 and later. It then passes the
 * builder and a fresh id to the subclass's manipulateNotification and posts the result under that
 * same id, so subclasses can reuse the id as a PendingIntent request code.
 */
package hu.gallaren.parking.features.fcm.notificationHandlers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import hu.gallaren.mtv.R
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver

abstract class BaseNotificationHandler(private val resourceResolver: ResourceResolver) {

    fun showNotification(data: Map<String, String>){
        val notificationBuilder = generateNotificationBuilder(data)

        // Current millis truncated to its low 32 bits, so the id can be negative, and two pushes
        // in the same millisecond share an id, the later replacing the earlier.
        val notificationId = System.currentTimeMillis().toInt()
        // Must run before build(), because the built Notification only reflects what the builder
        // held at that moment.
        manipulateNotification(notificationBuilder, data, notificationId)
        NotificationManagerCompat.from(resourceResolver.context).notify(notificationId, notificationBuilder.build())
    }

    private fun generateNotificationBuilder(data : Map<String, String>): NotificationCompat.Builder {
        // Runs on every push so the channel is registered before the first notification is posted;
        // on API 26 and later a notification posted to an unregistered channel is not shown.
        createNotificationChannel()
        val notificationBuilder = NotificationCompat.Builder(resourceResolver.context, CHANNEL_ID_PUSH)
                .setContentTitle(resourceResolver.stringFromIdentifier(data["title"] ?: ""))
                .setSmallIcon(R.drawable.ic_directions_car)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)

        return notificationBuilder
    }

    private fun createNotificationChannel() {
        // Below API 26 there are no channels, and the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = resourceResolver.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = resourceResolver.string(R.string.push_channel_info)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID_PUSH, name, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Hook called after the base setup and before build; notificationId is the same id later
     * passed to notify.
     */
    abstract fun manipulateNotification(builder: NotificationCompat.Builder, data: Map<String, String>, notificationId: Int)

    companion object {
        const val CHANNEL_ID_PUSH = "DefaultPush"
    }
}
