package hu.gallaren.parking.core.recyclerview

/**
 * Holds the base of the list rows that are told apart by an id.
 */
class DiffUtilRecyclerAdapter {

    /**
     * A list row with the id that identifies it.
     */
    abstract class BaseListViewModel {
        /**
         * Rows are told apart by this value alone, so it must be unique within one list.
         */
        abstract val idField: String
    }
}
