package com.lansarex.instashortssdk

import androidx.appcompat.widget.AppCompatImageView
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Counts of 1000 or more are scaled by powers of 1000 with a suffix, e.g. 1500 gives 1.5k and 2000
 * gives 2.0k, trimmed to 2k. Smaller counts are printed whole with grouping.
 */
fun prettyCount(count: Long): String {
    val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    val numValue = count.toDouble()
    val value = floor(log10(numValue)).toInt()
    val base = value / 3
    return if (value >= 3 && base < suffix.size) {
        DecimalFormat("#0.0").format(numValue / 10.0.pow((base * 3).toDouble())) + suffix[base]
    } else {
        DecimalFormat("#,##0").format(count)
    }.replace(".0", "")
}

private fun AppCompatImageView.setOnClickListener() {
    TODO("Not yet implemented")
}
