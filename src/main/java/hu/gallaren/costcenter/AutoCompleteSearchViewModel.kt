/*
 * A view model with no state, used as the presenter's view model type.
 */
package hu.gallaren.costcenter

import androidx.lifecycle.ViewModel

class AutoCompleteSearchViewModel : ViewModel()
