package org.qualafen.parikhpulse

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import java.time.Duration
import org.qualafen.parikhpulse.stub.SiteStub
import org.robolectric.Shadows.shadowOf

/**
 * Lets the app's network calls (real threads, against the stand-in) finish and their results
 * reach the main looper: idles the UI for about [millis] of real time, moving the looper's and
 * the composition's clocks on by as much, and on until the stand-in has had no request for 400 ms.
 */
fun settle(compose: ComposeTestRule, millis: Long = 1_500) {
    val start = System.nanoTime()
    var requests = -1
    var quietSince = start
    while (true) {
        compose.waitForIdle()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.mainClock.advanceTimeBy(50)
        val now = System.nanoTime()
        if (SiteStub.hits.size != requests) {
            requests = SiteStub.hits.size
            quietSince = now
        }
        val elapsed = (now - start) / 1_000_000
        if (elapsed >= millis && ((now - quietSince) / 1_000_000 >= 400 || elapsed >= millis + 8_000)) break
    }
    compose.waitForIdle()
}

/** Waits for the start-up update prompt, then puts it off. */
fun ComposeTestRule.start() {
    settle(this)
    onAllNodesWithText("Later").fetchSemanticsNodes().takeIf { it.isNotEmpty() }?.let {
        onAllNodesWithText("Later")[0].performClick()
        settle(this, 300)
    }
}

/** Opens a screen from the drawer, going back first from a screen that shows Back instead. */
fun ComposeTestRule.openFromDrawer(label: String) {
    while (onAllNodesWithContentDescription("Open navigation").fetchSemanticsNodes().isEmpty()) {
        onNodeWithContentDescription("Back").performClick()
        waitForIdle()
    }
    onNodeWithContentDescription("Open navigation").performClick()
    settle(this, 300)
    (this as SemanticsNodeInteractionsProvider).onNode(hasText(label) and isSelectable()).performScrollTo().performClick()
    settle(this)
}

/** Scrolls the screen to the node with this text, in a lazy list or a scrolling column. */
fun ComposeTestRule.scrollTo(text: String) {
    val lists = onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes()
    if (lists.isNotEmpty()) onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(text, substring = true))
    else onAllNodes(hasText(text, substring = true))[0].performScrollTo()
    waitForIdle()
}

fun ComposeTestRule.onAllNodes(matcher: androidx.compose.ui.test.SemanticsMatcher) =
    (this as SemanticsNodeInteractionsProvider).onAllNodes(matcher)

/** The answer to the maths challenge that the screen shows as "What is a + b?". */
fun ComposeTestRule.mathsAnswer(): String {
    val question = onAllNodes(hasText("What is ", substring = true)).fetchSemanticsNodes().first()
        .config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString { it.text }
    val (a, b) = Regex("What is (\\d+) \\+ (\\d+)\\?").find(question)!!.destructured
    return (a.toInt() + b.toInt()).toString()
}

/** Scrolls to the text field with this label and replaces what it holds. */
fun ComposeTestRule.type(label: String, text: String) {
    scrollTo(label)
    onAllNodes(hasText(label) and hasSetTextAction())[0].performTextReplacement(text)
}

/** Settles until a node with this text is there, for at most [millis] of real time. */
fun ComposeTestRule.awaitText(text: String, millis: Long = 10_000) {
    val end = System.nanoTime() + millis * 1_000_000
    while (onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() && System.nanoTime() < end) settle(this, 200)
}
