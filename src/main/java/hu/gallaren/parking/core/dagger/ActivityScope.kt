/*
 * Scope annotation carried by ViewComponent: scoped bindings exist once per ViewComponent
 * instance.
 */
package hu.gallaren.parking.core.dagger

import javax.inject.Scope

@Scope
annotation class ActivityScope
