/*
 * Holds fixed Compose text content as lambda values in one object, so each lambda is built once
 * when the object initializes and every caller reuses that same instance. Headings share one style
 * (24sp bold serif), explanatory paragraphs use Muted at 13sp, and empty states go through
 * EmptyMessage. The receiver type decides where each lambda fits: LazyItemScope ones as list item
 * content, RowScope ones as row content, and receiverless ones as plain composable slots. The
 * object keeps no state and only reads Muted.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Static composable content for the publish, contact inbox, events and event form sections.
// Muted and EmptyMessage are top-level declarations of MainActivity.kt.
internal object ComposableSingletonsMainActivityKt {
    // Section heading for publishing meeting times.
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Publish meeting times",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Serif
        )
    }

    /**
     * The 19sp line height on 13sp text gives about 1.46 times spacing, which keeps this long
     * paragraph readable under the heading.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Only open slots appear in the visitor calendar. A request holds a slot pending your review; confirming or declining updates its availability.",
            color = Muted,
            fontSize = 13.sp,
            lineHeight = 19.sp
        )
    }

    /**
     * The label only shows the expected format and does not check what is typed.
     */
    val `lambda-3`: @Composable () -> Unit = { Text("Date \u00b7 YYYY-MM-DD") }

    val `lambda-4`: @Composable () -> Unit = { Text("Time \u00b7 HH:MM") }

    /**
     * Shown as a single list item in place of the slot rows.
     */
    val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No appointment times have been published.")
    }

    /**
     * RowScope receiver means this fits only a row-shaped content slot.
     */
    val `lambda-6`: @Composable RowScope.() -> Unit = { Text("Remove") }

    // Section heading for the contact and internship inbox.
    val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Contact & internship inbox",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Serif
        )
    }

    val `lambda-8`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Review private enquiries and candidate applications. Replies and candidate decisions are emailed and saved in the request history.",
            color = Muted,
            fontSize = 13.sp,
            lineHeight = 19.sp
        )
    }

    /**
     * Shown as a single list item in place of the inbox rows.
     */
    val `lambda-9`: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No contact messages or internship applications have been received.")
    }

    val `lambda-10`: @Composable RowScope.() -> Unit = { Text("Mark reviewed") }

    // Section heading for community events.
    val `lambda-11`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Khichdi Community events",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Serif
        )
    }

    val `lambda-12`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Create and publish meetups with dates, venues, food contribution and a capacity limit. RSVPs appear in the private inbox above.",
            color = Muted,
            fontSize = 13.sp,
            lineHeight = 19.sp
        )
    }

    val `lambda-13`: @Composable () -> Unit = { Text("Event title *") }

    val `lambda-14`: @Composable () -> Unit = { Text("Description *") }

    /**
     * Same text as lambda-3, but a separate instance used by the event form.
     */
    val `lambda-15`: @Composable () -> Unit = { Text("Date \u00b7 YYYY-MM-DD") }
}
