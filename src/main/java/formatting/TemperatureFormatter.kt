package formatting

/**
 * Temperature text without unit or degree sign (callers append them): the value rounded to the
 * nearest whole degree, half up, so 21.5 gives "22" and -0.4 gives "0". A value that is not a
 * number gives "--".
 */
object TemperatureFormatter {
    @JvmStatic
    fun format(temp: Number): String {
        val value = temp.toDouble()
        if (value.isNaN() || value.isInfinite()) return "--"
        // Math.round takes halves toward positive infinity: -2.5 gives -2, 21.5 gives 22.
        val rounded = Math.round(value).toInt()
        return rounded.toString()
    }
}
