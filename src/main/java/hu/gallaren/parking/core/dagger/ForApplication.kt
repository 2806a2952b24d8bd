/*
 * Runtime-retained qualifier that separates one binding from others of the same type.
 */
package hu.gallaren.parking.core.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForApplication
