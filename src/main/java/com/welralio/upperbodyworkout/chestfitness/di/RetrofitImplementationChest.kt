/*
 * Dagger qualifier for telling same-typed bindings apart, retained in class files but not visible
 * to reflection.
 */
package com.welralio.upperbodyworkout.chestfitness.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitImplementationChest
