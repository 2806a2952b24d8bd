/*
 * Data-binding helpers that flip an ObservableBoolean and register listeners that receive the
 * current value instead of the sender and property id.
 */
package hu.gallaren.parking.core.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

fun ObservableBoolean.toggle() {
    set(!get())
}

fun ObservableBoolean.onPropertyChanged(callback: (Boolean) -> Unit) {
    // The callback object is not returned, so it stays registered for as long as the observable
    // holds it.
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            callback(get())
        }
    })
}

@Suppress("UNCHECKED_CAST")
fun <T> ObservableField<T>.onPropertyChanged(callback: (T) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The cast is unchecked under erasure, so a null value reaches the callback unchanged.
            callback(get() as T)
        }
    })
}
