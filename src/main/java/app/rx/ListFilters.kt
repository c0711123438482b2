package app.rx

import io.reactivex.rxjava3.functions.Predicate

/** Stream filters over lists. */
object ListFilters {

    /** Passes only lists with at least one element. */
    @JvmField
    val nonEmpty: Predicate<List<*>> = Predicate { it.isNotEmpty() }
}
