package org.qualafen.parikhpulse

import androidx.core.content.FileProvider
import java.io.File
import org.junit.rules.ExternalResource
import org.qualafen.parikhpulse.stub.SiteStub

/**
 * Starts the site stand-in (stubs/) with its data file's content, before the activity launches.
 * Each Robolectric test is a new app process with a new data folder on the same JVM, so the roots
 * that FileProvider keeps for the process are forgotten too.
 */
class StubRule : ExternalResource() {
    override fun before() {
        SiteStub.start(File(System.getProperty("pulse.stub.data")), File(System.getProperty("pulse.tls.dir")))
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }
}
