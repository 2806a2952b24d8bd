/*
 * Holds no state; only serves as the screen's view-model type.
 */
package hu.gallaren.parking.features.registerCode

import androidx.lifecycle.ViewModel

class RegisterCodeViewModel : ViewModel() {

}
