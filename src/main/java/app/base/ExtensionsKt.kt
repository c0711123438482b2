/*
 * Extension helpers shared by the base classes. They cover LiveData mapping and change-filtered
 * updates, view inflation, an unsynchronized lazy, Parcel boolean encoding and a fragment
 * transaction shortcut. None of them hold state.
 */
package app.base

import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map as transformMap
import androidx.lifecycle.switchMap as transformSwitchMap

import androidx.annotation.LayoutRes

fun <I, O> LiveData<I>.map(
    body: Function1<I, O>
): LiveData<O> {
    return transformMap(
        { given0 -> body(given0) }
    )
}

inline fun runAndReturnTrue(f: Function0<Unit>): Boolean {
    f()
    return true
}

/**
 * Compares with the current value only, so the check does not see a value that has been posted but
 * not yet applied.
 */
fun <T> MutableLiveData<T>.postIfChanged(value: T?) {

    if (getValue() != value) {
        postValue(value)
    }
}

/**
 * Built on switchMap, so the result follows only the LiveData that body returned most recently and
 * drops the earlier one when the source changes.
 */
fun <I, O> LiveData<I>.flatMap(
    body: Function1<I, LiveData<O>>
): LiveData<O> {
    return transformSwitchMap(
        { given0 -> body(given0) }
    )
}

fun View.inflaterFor(
): LayoutInflater {
    return LayoutInflater.from(context)
}

fun ViewGroup.inflate(
    @LayoutRes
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
 * NONE mode takes no lock, so the first read must come from a single thread.
 */
fun <T> lazyNone(operation: Function0<T>): Lazy<T> {
    return lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = { operation() }
    )
}

/**
 * Writes 1 or 0 as an int, and readBoolean reads any nonzero int as true, so the pair must be read
 * in the order it was written.
 */
fun Parcel.writeBoolean(
    value: Boolean
) {
    return writeInt(if (value) 1 else 0)
}

fun <T> MutableLiveData<T>.setIfChanged(value: T?) {

    if (getValue() != value) {
        setValue(value)
    }
}

/**
 * commit runs on whatever func returns, so func must return the transaction it was given or one
 * built from it.
 */
fun FragmentManager.commitTask(
    func: Function1<FragmentTransaction, FragmentTransaction>
) {
    beginTransaction().run(func)
        .commit()
}

fun Parcel.readBoolean(
): Boolean {
    return readInt() != 0
}
