/*
 * Fills {key} placeholders in template strings, either by name or by taking the first brace pair.
 */
package hu.gallaren.parking.core.extensions

/**
 * Takes the first {...} span with its braces, so "a{x}b{y}" gives "{x}", and without a '{'
 * substring throws.
 */
private fun String.getReplaceTargetBetweenBrackets() =
    this.substring(this.indexOf('{'), this.indexOf('}', this.indexOf('{')) + 1)

fun String.prepareMultiple(vararg keyValuePairs: Pair<String, String>): String {
    var string = this
    // Pairs are applied in order, so a value containing a later key's placeholder is replaced too.
    keyValuePairs.forEach { string = string.replace("{${it.first}}", it.second) }
    return string
}

/**
 * Replaces every occurrence of that first placeholder's text.
 */
fun String.prepare(preps: String) = replace(getReplaceTargetBetweenBrackets(), preps)
