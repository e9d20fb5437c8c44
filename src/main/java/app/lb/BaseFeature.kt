/*
 * Declares a sealed base type that is both a main-thread coroutine dispatcher and a Delay.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.lb

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

sealed class BaseFeature : MainCoroutineDispatcher(), Delay {

}
