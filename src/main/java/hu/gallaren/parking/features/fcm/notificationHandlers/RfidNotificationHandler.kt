/*
 * Builds an RFID notification whose text is a string resource named by "description", filled with
 * the plate number. Tapping it opens MainActivity with the car id, the driver id and a
 * route-registration flag set to true as extras.
 */
package hu.gallaren.parking.features.fcm.notificationHandlers

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import hu.gallaren.mtv.activity.MainActivity
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import hu.gallaren.parking.core.extensions.prepare
import javax.inject.Inject

class RfidNotificationHandler @Inject constructor(
        private val resourceResolver: ResourceResolver
) : BaseNotificationHandler(resourceResolver) {

    override fun manipulateNotification(builder: NotificationCompat.Builder, data: Map<String, String>, notificationId: Int) {

        // A missing "description" key passes an empty identifier to the resource lookup.
        val messageText = resourceResolver.stringFromIdentifier(data["description"] ?: "")

        builder.setStyle(NotificationCompat.BigTextStyle()
                .bigText(messageText.prepare(data["plateNumber"] ?: "")))


        val intent = TaskStackBuilder.create(resourceResolver.context)
        intent.addNextIntent(generateIntent(data))
        // The notification's own id is the request code, so no later push updates this tap
        // intent's extras.
        builder.setContentIntent(intent.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

    }

    private fun generateIntent(data: Map<String, String>): Intent {
        val intent = Intent(resourceResolver.context, MainActivity::class.java)
        // toInt on a non-numeric "carId" or "driverId" throws NumberFormatException and no
        // notification is posted; a missing key puts null.
        intent.putExtra(KEY_CAR_ID, data["carId"]?.toInt())
        intent.putExtra(KEY_DRIVER_ID, data["driverId"]?.toInt())
        intent.putExtra(KEY_START_ROUTE_REGISTRATION, true)
        return intent
    }

    companion object {
        const val KEY_DRIVER_ID = "driverId"
        const val KEY_CAR_ID = "carId"
        const val KEY_START_ROUTE_REGISTRATION = "routeRegistration"
        const val REQUEST_CODE_RFID = 12
    }
}
