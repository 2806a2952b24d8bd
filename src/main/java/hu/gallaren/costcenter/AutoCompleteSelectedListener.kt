/*
 * A callback that receives the item chosen in the search dialog, or null.
 */
package hu.gallaren.costcenter

import hu.gallaren.util.AutomCompleteData

interface AutoCompleteSelectedListener {

    fun onItemSelected(selectedData: AutomCompleteData?)

}
