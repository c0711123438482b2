package app.base

import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction as w0_2
import androidx.lifecycle.LiveData as a1_2
import androidx.lifecycle.MutableLiveData as g1_2
import androidx.lifecycle.map as transformMap
import androidx.lifecycle.switchMap as transformSwitchMap

import androidx.annotation.LayoutRes as j0_2

/**
 * Each emission of this source is passed through body, so the result updates whenever the source
 * does.
 */
fun <I, O> a1_2<I>.map(
    body: Function1<I, O>
): a1_2<O> {
    return transformMap(
        { given0 -> body(given0) }
    )
}

inline fun runAndReturnTrue(f: Function0<Unit>): Boolean {
    f()
    return true
}

/**
 * Compares against the current value first so observers are not notified for an equal value; safe
 * to call off the main thread because it posts.
 */
fun <T> g1_2<T>.postIfChanged(value: T?) {

    if (getValue() != value) {
        postValue(value)
    }
}

/**
 * The returned data follows whichever source body produced for the latest input, dropping the
 * previous one.
 */
fun <I, O> a1_2<I>.flatMap(
    body: Function1<I, a1_2<O>>
): a1_2<O> {
    return transformSwitchMap(
        { given0 -> body(given0) }
    )
}

fun View.inflaterFor(
): LayoutInflater {
    return LayoutInflater.from(context)
}

fun ViewGroup.inflate(
    @j0_2
    layoutRes: Int,
    attachToParent: Boolean = false
): View {
    return LayoutInflater.from(context)
        .inflate(
            layoutRes,
            this,
            attachToParent
        )
}

/**
 * No synchronization, so the value must only be first read from one thread.
 */
fun <T> lazyNone(operation: Function0<T>): Lazy<T> {
    return lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = { operation() }
    )
}

/**
 * Stored as an int, 1 for true and 0 for false; readBoolean must read it back in the same order.
 */
fun Parcel.writeBoolean(
    value: Boolean
) {
    return writeInt(if (value) 1 else 0)
}

/**
 * Sets synchronously, so it must run on the main thread; equal values are skipped.
 */
fun <T> g1_2<T>.setIfChanged(value: T?) {

    if (getValue() != value) {
        setValue(value)
    }
}

fun FragmentManager.commitTask(
    func: Function1<w0_2, w0_2>
) {
    beginTransaction().run(func)
        .commit()
}

fun Parcel.readBoolean(
): Boolean {
    return readInt() != 0
}
