/*
 * Shows the whole raw payload as the expanded notification text and opens MainActivity when the
 * notification is tapped.
 */
package hu.gallaren.parking.features.fcm.notificationHandlers

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import hu.gallaren.mtv.activity.MainActivity
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import javax.inject.Inject

class LogNotificationHandler @Inject constructor(
        private val resourceResolver: ResourceResolver
) : BaseNotificationHandler(resourceResolver) {

    override fun manipulateNotification(builder: NotificationCompat.Builder, data: Map<String, String>, notificationId: Int) {

        // Map.toString gives "{key=value, ...}", for example {title=a, description=b}, so every
        // payload key is shown, including the title.
        val messageText = data.toString()

        builder.setStyle(NotificationCompat.BigTextStyle().bigText(messageText))

        // The tap PendingIntent comes from a TaskStackBuilder whose only intent launches
        // MainActivity.
        val intent = TaskStackBuilder.create(resourceResolver.context)
        intent.addNextIntent(generateIntent())
        // Request code 12 with FLAG_UPDATE_CURRENT is shared with the parking handler, so each new
        // tap intent overwrites the previous pending one.
        builder.setContentIntent(intent.getPendingIntent(12, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    private fun generateIntent(): Intent {
        return Intent(resourceResolver.context, MainActivity::class.java)
    }
}
