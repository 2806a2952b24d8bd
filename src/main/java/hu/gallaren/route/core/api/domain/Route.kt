/*
 * A route name paired with its last-modified value, kept as text.
 */
package hu.gallaren.route.core.api.domain

data class Route (val name: String, val lastModified: String)
