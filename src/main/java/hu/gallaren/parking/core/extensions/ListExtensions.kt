/*
 * Collection helpers that replace contents in place and treat null like an empty list.
 */
package hu.gallaren.parking.core.extensions

inline fun <T> MutableCollection<T>.swap(newCollection: List<T>) {
    // Clearing first means that passing the same collection leaves it empty.
    clear()
    addAll(newCollection)
}

fun <T> List<T>?.isEmptyOrNull(): Boolean {
    return this == null || isEmpty()
}
