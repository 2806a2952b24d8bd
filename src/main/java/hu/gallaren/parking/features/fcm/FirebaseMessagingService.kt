/*
 * Receives push messages and routes them by the "type" entry in their data map. Parking and RFID
 * types are shown by their injected handlers, each given the whole data map. Any other type, or no
 * type at all, goes to the Firebase base class. The handlers are injected from the application
 * graph in onCreate, so they are set before onMessageReceived uses them.
 */
package hu.gallaren.parking.features.fcm

import com.google.firebase.messaging.RemoteMessage
import hu.gallaren.parking.BaseApplication
import hu.gallaren.parking.features.fcm.notificationHandlers.LogNotificationHandler
import hu.gallaren.parking.features.fcm.notificationHandlers.ParkingNotificationHandler
import hu.gallaren.parking.features.fcm.notificationHandlers.RfidNotificationHandler
import javax.inject.Inject

/**
 * Handles push message callbacks
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

	/**
	 * Codes are compared as strings with the "type" entry of the message data.
	 */
	private companion object {
		@Deprecated("Legacy notification type code")
		const val TYPE_RFID = "2"
		@Deprecated("Legacy notification type code")
		const val TYPE_PARKING = "1"
	}

	/**
	 * Filled in onCreate, which Android runs before any message callback.
	 */
	@Inject
	lateinit var rfidNotificationHandler: RfidNotificationHandler

	@Inject
	lateinit var parkingNotificationHandler: ParkingNotificationHandler

	@Inject
	lateinit var logNotificationHandler: LogNotificationHandler


	override fun onCreate() {
		super.onCreate()
		//dependency graph injection...
		BaseApplication.getGraph().inject(this)
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		//unknown types fall back to the default handling
		if (remoteMessage.data["type"] == TYPE_PARKING) {
			parkingNotificationHandler.showNotification(remoteMessage.data)
		} else if (remoteMessage.data["type"] == TYPE_RFID) {
			rfidNotificationHandler.showNotification(remoteMessage.data)
		} else super.onMessageReceived(remoteMessage)
	}
}
