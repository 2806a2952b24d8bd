package hu.gallaren.parking.core.interactor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Fetches data on background and delivers it on main thread
 */
abstract class Interactor<out T : Any> {

    /**
     * Holds the last started job so a new execute call cancels the previous one before starting.
     */
    private var coroutine: CoroutineContext? = null

    /**
     * Override this to set the result
     */
    protected abstract fun getData(): T

    /**
     * It would be cancellable
     * @param onError will be invoked in case of any failure in the job
     * @param onResponse will be invoked when the data arrives
     */
    fun execute(onResponse: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
        // Only the latest call delivers a result; an earlier job still running is cancelled here.
        coroutine?.cancel()
        coroutine = GlobalScope.async(Dispatchers.Main) {
            // getData runs on the IO dispatcher; any Throwable it throws is wrapped into Result
            // instead of escaping.
            val result: Result<T> = withContext(Dispatchers.IO) {
                try {
                    Result(getData())
                } catch (e: Throwable) {
                    Result<T>(error = e)
                }
            }
            /*
                Only one（response or error） of them will be called
             */
            result.response?.run(onResponse)
            // Errors are recorded to Crashlytics before onError is called, on the main thread.
            result.error?.run {
                FirebaseCrashlytics.getInstance().recordException(this)
                onError(this)
            }
            result
        }
    }

    /**
     * wrapper for all the emitted data or the Throwable
     */
    data class Result<T>(val response: T? = null, val error: Throwable? = null)
}
