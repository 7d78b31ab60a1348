/*
 * Gives a download's completed fraction, clamped to 0..1. For example, 50 of 200 gives 0.25.
 */
package org.qualafen.parikhpulse

internal class DownloadProgress(
    private val entry: DownloadRow
) : kotlin.jvm.functions.Function0<Float> {

    override fun invoke(

    ): Float = (

        entry.downloaded.toFloat() / entry.total

    ).coerceIn(

        0f,
        1f

    )

}
