package app.chart

/**
 * Direction of the pressure trend that WindView draws as an arrow beside the pressure.
 */
enum class TrendType {
    /**
     * Reordering changes ordinal values and the order of values().
     */
    UP,
    STEADY,
    DOWN
}
