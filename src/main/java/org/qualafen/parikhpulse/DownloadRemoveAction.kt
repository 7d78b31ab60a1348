/*
 * Removes a download in three steps. It drops the download from the system download manager,
 * deletes its saved preference entry, and then bumps a counter.
 */
package org.qualafen.parikhpulse

import android.app.DownloadManager

import androidx.compose.runtime.MutableIntState

import kotlin.Unit

internal class DownloadRemoveAction(
    private val manager: DownloadManager,
    private val entry: DownloadRow,
    private val preferences: android.content.SharedPreferences,
    private val tick: MutableIntState
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke(

    ) {

        manager.remove(

            entry.id

        )

        preferences.edit()

            .remove(

                "download_${entry.id}"

            )

            .apply()

        // Incrementing this observed state makes any composable that reads tick recompose.
        tick.intValue++

    }

}
