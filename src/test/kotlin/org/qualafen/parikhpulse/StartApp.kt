/*
 * Launches MainActivity under Robolectric, optionally on a deep link from the pulse.link system
 * property, and dismisses the start-up update prompt if it shows. It then prints every visible
 * text and description and saves a PNG of the window. StubRule (order 0) loads the SiteStub data
 * and clears FileProvider's cache before the empty compose rule attaches to the activity that
 * ActivityScenario launches inside the test. bindPlaybackService runs before launch, so the
 * activity's media controller finds a bound service.
 */
package org.qualafen.parikhpulse

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app in Robolectric against the site stand-in, optionally on a deep link
 * (mvn test -Papp -Dlink=https://site.example/music/), prints the text it renders and saves a
 * screenshot to app/target/screenshots/app.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class StartApp {
    /**
     * Order 0 makes this rule the outer one, so the server data is reset before the compose rule
     * and the test body run.
     */
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        // Robolectric would otherwise leave the controller's bindService call unanswered.
        bindPlaybackService()
        val link = System.getProperty("pulse.link").orEmpty()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // A blank property gives a plain launcher start; otherwise the intent carries ACTION_VIEW
        // and the parsed link as its data.
        if (link.isNotBlank()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            settle(compose)
            // The start-up update prompt would cover the screen; it is printed, then put off.
            if (compose.onAllNodesWithText("Later").fetchSemanticsNodes().isNotEmpty()) {
                println("Update prompt: A Lantern Daily update is available · Review update · Later")
                compose.onAllNodesWithText("Later")[0].performClick()
                settle(compose)
            }
            val texts = mutableListOf<String>()
            // Walks the unmerged tree depth-first, so each node's own text is read rather than a
            // merged parent's. Text is printed plain, editable text in brackets and content
            // descriptions in parentheses.
            fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                // The closed drawer lies left of the window: what it holds is not on the screen.
                if (node.boundsInRoot.right <= 0f) return
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "(${it})" }
                node.children.forEach(::walk)
            }
            walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
            println("---- ${link.ifBlank { "launch" }} ----")
            texts.forEach(::println)
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode lets
                // draw put real pixels into it.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Without pulse.screenshot.dir, the relative path resolves against the JVM's
                // working directory. mkdirs creates any missing parent folders.
                val file = File(System.getProperty("pulse.screenshot.dir", "target/screenshots"), "app.png").apply { parentFile?.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("---- screenshot: ${file.absolutePath}")
            }
        }
    }
}
