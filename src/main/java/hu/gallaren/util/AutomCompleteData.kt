/*
 * The minimal contract an item needs for history and query filtering.
 */
package hu.gallaren.util

interface AutomCompleteData{
    val description: String
    val id: String
}
