/*
 * Fills in a parking notification: the text is a string resource named by the "description" key,
 * filled with plate number, zone name, cost and transaction id from the payload. An optional
 * "Stop" action starts StopParkingService with the car id, transaction id and this notification's
 * id. Tapping the notification body opens MainActivity.
 */
package hu.gallaren.parking.features.fcm.notificationHandlers

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import hu.gallaren.mtv.R
import hu.gallaren.mtv.activity.MainActivity
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import hu.gallaren.parking.core.extensions.prepareMultiple
import hu.gallaren.parking.features.fcm.StopParkingService
import javax.inject.Inject

class ParkingNotificationHandler @Inject constructor(
        private val resourceResolver: ResourceResolver
) : BaseNotificationHandler(resourceResolver) {

    override fun manipulateNotification(builder: NotificationCompat.Builder, data: Map<String, String>, notificationId: Int) {

        // The "description" value is looked up as a string resource identifier; if the key is
        // missing, an empty identifier is passed.
        val messageText = resourceResolver.stringFromIdentifier(data["description"] ?: "")

        // The named values go to prepareMultiple, and a missing payload key is passed as an empty
        // string rather than skipped.
        builder.setStyle(NotificationCompat.BigTextStyle()
                .bigText(messageText.prepareMultiple(
                        "plateNumber" to (data["plateNumber"] ?: ""),
                        "zone" to (data["zoneName"] ?: ""),
                        "cost" to (data["cost"] ?: ""),
                        "transactionId" to (data["transactionId"] ?: ""))))

        // Only the exact string "true" adds the action; a missing key, "True" or "1" do not.
        if(data["showStopParkingAction"] == "true"){
            builder.addAction(NotificationCompat.Action.Builder(0,
                    resourceResolver.string(R.string.stop),
                    PendingIntent.getService(resourceResolver.context,
                            notificationId,
                            generateStopParkingIntent(data, notificationId),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)).build())
        }

        val intent = TaskStackBuilder.create(resourceResolver.context)
        intent.addNextIntent(generateOnClickIntent())
        // Request code 12 with FLAG_UPDATE_CURRENT means the latest push of either this or the log
        // handler replaces the pending tap intent.
        builder.setContentIntent(intent.getPendingIntent(12, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

    }

    private fun generateOnClickIntent(): Intent {
        return Intent(resourceResolver.context, MainActivity::class.java)
    }

    private fun generateStopParkingIntent(data: Map<String, String>, notificationId: Int): Intent {
        val intent = Intent(resourceResolver.context, StopParkingService::class.java)
        // A non-numeric "carId" throws NumberFormatException here and stops the whole
        // notification; a missing key puts null.
        intent.putExtra(StopParkingService.KEY_CAR_ID, data["carId"]?.toInt())
        // The transaction id stays a String, unlike the car id.
        intent.putExtra(StopParkingService.KEY_TRANSACTION_ID, data["transactionId"])
        // Carries this notification's id so the service can dismiss it.
        intent.putExtra(StopParkingService.KEY_NOTIFICATION_ID, notificationId)
        return intent
    }

    companion object {
        const val REQUEST_CODE_START_SERVICE = 4
    }
}
