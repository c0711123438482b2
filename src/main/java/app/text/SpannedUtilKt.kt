package app.text

import android.text.Spanned
import android.text.SpannedString

/**
 * 获取Spanned中指定开始索引和结束索引内的Span.Area of string overlaps the span.
 */
inline fun <reified T : Any> getSpans(spanned: Spanned, start: Int, end: Int = spanned.length): Array<T>? = spanned.getSpans(start, end, T::class.java)

/**
 * CharSequence 转 Spanned
 */
fun toSpanned(sequence: CharSequence): Spanned = SpannedString.valueOf(sequence)
