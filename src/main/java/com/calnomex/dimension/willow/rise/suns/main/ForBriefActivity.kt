package com.calnomex.dimension.willow.rise.suns.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet
import dagger.hilt.android.AndroidEntryPoint

/**
 * The daily weather brief, opened by the brief services and DailyWeatherWork with the loaded
 * WeatherDataSet; shows it in ForBriefFragment. Without the data set it closes at once.
 */
@AndroidEntryPoint
class ForBriefActivity : Hilt_ForBriefActivity() {

    companion object {
        const val KEY_DATA_SET = "weatherDataSet"

        fun start(context: Context, dataSet: WeatherDataSet) {
            // A start that fails is dropped; the caller goes on without the brief.
            try {
                context.startActivity(
                    Intent(context, ForBriefActivity::class.java)
                        .putExtra(KEY_DATA_SET, dataSet)
                        // Started from services and workers, outside any task.
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable data set closes the activity before any view is shown.
        val dataSet = intent.getParcelableExtra<WeatherDataSet>(KEY_DATA_SET)
        if (dataSet == null) {
            finish()
            return
        }
        // On re-creation the fragment manager restores the fragment; adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            replaceFragment(ForBriefFragment.newInstance(dataSet))
        }
    }
}
