/*
 * Fetches the Firebase messaging token by blocking until the task finishes. It returns null if the
 * task fails or the wait is interrupted. Tasks.await throws on the main thread, so callers must
 * use a background thread.
 */
package hu.gallaren.parking.features.fcm

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides a firebase token synchronously
 */
@Singleton
class FcmIdProvider @Inject constructor() {

	fun getInstanceId(): String? {
		try {
			val task = FirebaseMessaging.getInstance().token
			Tasks.await(task)
			return task.result
		} catch (e: ExecutionException) {
			e.printStackTrace()
		} catch (e: InterruptedException) {
			e.printStackTrace()
		}
		return null
	}
}
