/*
 * Records an e-waybill value of a given type only if no stored entry has exactly that value.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.domain.db.EwaybillHistory
import hu.gallaren.parking.core.repository.EwaybillRepository
import javax.inject.Inject

class SaveEWaybillhistoryInteractor @Inject constructor(
    private val ewaybillRepository: EwaybillRepository
) :
    Interactor<Unit>() {
    lateinit var type: String
    lateinit var item: String
    override fun getData() = saveIfAbsent()

    protected fun saveIfAbsent() {
        // The query uses both item and type. The loop then keeps only an entry whose value equals
        // item exactly.
        val list = ewaybillRepository.query(item, type)
        var c: EwaybillHistory? = null
        list.forEach {
            if (it.value == item) c = it
        }
        c?.run {
            //don't do anything here, just ignore
        } ?: ewaybillRepository.saveItem(EwaybillHistory(0, value = item, type))

    }

}
