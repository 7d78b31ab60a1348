package org.qualafen.parikhpulse

import java.io.File
import org.junit.rules.ExternalResource
import org.qualafen.parikhpulse.stub.SiteStub

/** Starts the site stand-in (stubs/) with its data file's content, before the activity launches. */
class StubRule : ExternalResource() {
    override fun before() {
        SiteStub.start(File(System.getProperty("pulse.stub.data")), File(System.getProperty("pulse.tls.dir")))
    }
}
