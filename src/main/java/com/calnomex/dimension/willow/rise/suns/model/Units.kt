/*
 * Stateless conversions for forecast values, each a single multiply or divide; the pressure
 * functions read a null value as 0, so 1013 mbar gives 1.013 bar but null gives 0.
 */
package com.calnomex.dimension.willow.rise.suns.model

/**
 * Unit conversions for the forecast values.
 */
object Units {

    fun mm2cm(mm: Float): Float = mm / 10f

    fun mm2in(mm: Float): Float = mm / 25.4f

    fun km2mi(km: Float): Float = km * 0.621371f

    fun km2m(km: Float): Int = Math.round(km * 1000f)

    fun km2mph(kmh: Float): Double = kmh * 0.621371

    /** km/h to knots. */
    fun km2kt(kmh: Float): Double = kmh / 1.852

    /**
     * Takes any Number, so Int and Double readings both work; 20 gives 20 * 9 / 5 + 32 = 68.
     */
    fun celsiusToFahrenheit(celsius: Number): Float = celsius.toFloat() * 9f / 5f + 32f

    fun fahrenheitToCelsius(fahrenheit: Number): Float = (fahrenheit.toFloat() - 32f) * 5f / 9f

    fun mbar2bar(mbar: Float?): Float = (mbar ?: 0f) / 1000f

    fun mbar2mmHg(mbar: Float?): Float = (mbar ?: 0f) * 0.750062f

    fun mbar2inHg(mbar: Float?): Float = (mbar ?: 0f) * 0.0295300f

    fun mbar2psi(mbar: Float?): Float = (mbar ?: 0f) * 0.0145038f
}
