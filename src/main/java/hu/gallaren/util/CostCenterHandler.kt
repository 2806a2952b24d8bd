/*
 * A single shared autocomplete manager for cost centers that stores its history under the
 * "costCenter" key.
 */
package hu.gallaren.util

import hu.gallaren.mtv.backend.WaybillListData

object CostCenterHandler : AutoCompleteManager<WaybillListData.CostCenter>() {

    override fun getPrefsKey(): String {
        return "costCenter"
    }


}
