/*
 * View holder hooks to set up resources and release them, recording why.
 */
package hu.gallaren.parking.core.recyclerview

interface MemoryOptimizedViewHolder {

    fun initResources()

    fun clearResources(reason: Reason)

    enum class Reason {
        RECYCLED, DETACHED
    }
}
