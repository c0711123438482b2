/*
 * One row of the AQI legend: a drawable resource id plus four display strings, copied from the
 * constructor in init and mutable afterwards.
 */
package app.aqi

class AirData(value: Int, valueRange: String, level: String, implications: String, statement: String) {
    var value: Int // 色条的 drawable 资源
    var valueRange: String // 例如 "51 - 100"
    var level: String // 等级名称
    var implications: String // 影响说明
    var statement: String // 描述
    init {
        this.value = value
        this.valueRange = valueRange
        this.level = level
        this.implications= implications
        this.statement = statement
    }
}
