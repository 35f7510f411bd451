/*
 * Operator overloads make observable fields callable: field() reads the value and field(x) sets
 * it. Two Fragment extensions expose the view lifecycle and its coroutine scope.
 */
package hu.peltafen.astro.util

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

operator fun <T> ObservableField<T>.invoke() = get()
operator fun <T> ObservableField<T>.invoke(value: T) = set(value)

operator fun ObservableBoolean.invoke() = get()
operator fun ObservableBoolean.invoke(b: Boolean) = set(b)

operator fun ObservableInt.invoke() = get()
operator fun ObservableInt.invoke(i: Int) = set(i)

operator fun ObservableFloat.invoke() = get()
operator fun ObservableFloat.invoke(i: Float) = set(i)

/**
 * Both getters go through viewLifecycleOwner, which Fragment throws on when no view exists, so
 * call them only between view creation and destruction.
 */
val Fragment.viewLifecycle: Lifecycle get() = viewLifecycleOwner.lifecycle
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope
