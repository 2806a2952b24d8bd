/*
 * A started service that stops parking from a notification action. Its intent extras carry the
 * notification to dismiss, a car id and a transaction id. It dismisses that notification and goes
 * to the foreground with a "stopping" notification while the interactor runs. It then posts a
 * success or error status notification and stops itself. Both notifications use the push channel,
 * which is created again before each build; on Android O and later a notification needs an
 * existing channel, and creating a channel with the same id again is allowed.
 */
package hu.gallaren.parking.features.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import hu.gallaren.mtv.R
import hu.gallaren.parking.BaseApplication
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.interactor.StopParkingInteractor
import hu.gallaren.parking.features.fcm.notificationHandlers.BaseNotificationHandler.Companion.CHANNEL_ID_PUSH
import javax.inject.Inject

/**
 * Service which handles the stop parking action from the notification
 */
class StopParkingService : Service() {

	@Inject
	lateinit var stopParkingInteractor: StopParkingInteractor

	/**
	 * The progress and status notifications use fixed ids, so a new status replaces the previous
	 * one instead of stacking.
	 */
	companion object {
		const val KEY_CAR_ID = "car_id"
		const val KEY_TRANSACTION_ID = "transaction_id"
		const val NOTIFICATION_ID = 14
		const val STATUS_NOTIFICATION_ID = 15
		const val KEY_NOTIFICATION_ID = "notificaton_id"
	}

	override fun onCreate() {
		super.onCreate()
		BaseApplication.getGraph().inject(this)
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		val notificationManager = NotificationManagerCompat.from(this)
		intent?.extras?.let {
			// Bundle.getInt gives 0 when the extra is missing.
			notificationManager.cancel(it.getInt(KEY_NOTIFICATION_ID))
			// Going foreground keeps the service alive while the stop request is running.
			startForeground(NOTIFICATION_ID, createNotification())
			stopParkingInteractor.carId = it.getInt(KEY_CAR_ID)
			// A missing transaction id is sent as an empty string.
			stopParkingInteractor.transactionId = it.getString(KEY_TRANSACTION_ID) ?: ""
			stopParkingInteractor.execute({ response ->
				notificationManager.notify(STATUS_NOTIFICATION_ID, createStatusNotification(true, null))
				stopSelf()
			}, {
				// ApiException carries a message meant for the user; other errors fall back to
				// their own message, which may be null.
				val errorMessage = if (it is ApiException) it.visibleErrorMessage else it.message
				notificationManager.notify(STATUS_NOTIFICATION_ID, createStatusNotification(false, errorMessage))
				stopSelf()
			})
		}
		// After the system restarts a sticky service the intent is null, so the let block is
		// skipped and no request is made.
		return START_STICKY
	}

	/**
	 * A success shows only the title; a failure puts the error message in the expanded text.
	 */
	fun createStatusNotification(isSuccess: Boolean, errorMessage: String?): Notification {
		createNotificationChannel()
		val notification = NotificationCompat.Builder(this, CHANNEL_ID_PUSH)
			.setContentTitle(getString(if (isSuccess) R.string.stop_parking_success else R.string.stop_parking_error))
			.setStyle(
				NotificationCompat.BigTextStyle().bigText(
					if (isSuccess) ""
					else errorMessage
				)
			)
			.setSmallIcon(R.drawable.ic_directions_car)
			.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
			.build()
		return notification
	}

	private fun createNotification(): Notification {
		createNotificationChannel()
		val notification = NotificationCompat.Builder(this, CHANNEL_ID_PUSH)
			.setContentTitle(getString(R.string.stopping_parking))
			.setStyle(
				NotificationCompat.BigTextStyle().bigText(
					getString(R.string.parking_stopping_description)
				)
			)
			.setSmallIcon(R.drawable.ic_directions_car)
			.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
			.build()
		return notification
	}

	private fun createNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

			val channelName = getString(R.string.push_channel_info)
			val channel = NotificationChannel(CHANNEL_ID_PUSH, channelName, NotificationManager.IMPORTANCE_DEFAULT)
			channel.enableLights(true)
			channel.enableVibration(true)

			notificationManager.createNotificationChannel(channel)
		}
	}

	/**
	 * Binding is not supported; the service is only started.
	 */
	override fun onBind(intent: Intent): IBinder? {
		return null
	}
}
