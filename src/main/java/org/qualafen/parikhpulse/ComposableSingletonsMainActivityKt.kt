/*
 * Holds fixed pieces of Compose UI for the meetup, album and RSVP screens as shared lambdas, each
 * built once by composableLambdaInstance and exposed through a JvmField so callers read a plain
 * static field. Lambdas with a RowScope receiver fill button content, those with LazyItemScope
 * fill list items, and receiver-less ones fill text-field labels or an icon. None of them captures
 * outside state: each uses only literal text, styles, and the Muted colour and EmptyMessage helper
 * from MainActivity.kt. Because of that, one instance can be reused on every recomposition.
 * Lambdas with a receiver are plain composable lambdas instead of composableLambdaInstance ones:
 * composableLambdaInstance hands its block on with a Kotlin cast, which checks the function's
 * arity, and a composable lambda block reports arity 2.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.QueueMusic
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// ComposableSingletons holder for MainActivity.kt. This section holds composable
// button labels, list item content, form field labels and an icon used on the event screens.
// Members used here, defined in MainActivity.kt:
// val Muted: Color
// fun EmptyMessage(message: String)
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsMainActivityKt {
	/**
	 * The RowScope receiver is ignored, so the text's placement and spacing come from whatever Row
	 * the caller supplies.
	 */
	@JvmField
	val lambda31: @Composable RowScope.() -> Unit = {
		Text(
			text = "Ask about meetups"
		)
	}

	/**
	 * The arrow is part of the label string, not a separate icon.
	 */
	@JvmField
	val lambda32: @Composable RowScope.() -> Unit = {
		Text(
			text = "Instagram ↗"
		)
	}

	/**
	 * Its bold 23 sp serif style matches the album heading in lambda36, so section titles look
	 * alike.
	 */
	@JvmField
	val lambda33: @Composable LazyItemScope.() -> Unit = {
		Text(
			text = "Upcoming meetups", fontSize = 23.sp,
			fontWeight = FontWeight.Bold,
			fontFamily = FontFamily.Serif
		)
	}

	/**
	 * Only the message differs from lambda37 and lambda45; layout and styling come from
	 * EmptyMessage.
	 */
	@JvmField
	val lambda34: @Composable LazyItemScope.() -> Unit = {
		EmptyMessage(
			"No upcoming events have been announced. Check back for the next game night or community meetup."
		)
	}

	@JvmField
	val lambda35: @Composable RowScope.() -> Unit = {
		Text(
			text = "RSVP"
		)
	}

	/**
	 * Emits a heading and a subtitle into a single list item.
	 */
	@JvmField
	val lambda36: @Composable LazyItemScope.() -> Unit = {
		Text(
			text = "Community photo albums", fontSize = 23.sp,
			fontWeight = FontWeight.Bold,
			fontFamily = FontFamily.Serif
		)
		// The Muted colour and the smaller 13 sp size set this line apart as the subtitle under
		// the heading.
		Text(
			text = "Past gatherings and shared memories",
			color = Muted,
			fontSize = 13.sp
		)
	}

	@JvmField
	val lambda37: @Composable LazyItemScope.() -> Unit = {
		EmptyMessage(
			"Community albums will appear here when published."
		)
	}

	/**
	 * A 19 sp line height on 12 sp text adds spacing between the lines of this multi-line note.
	 */
	@JvmField
	val lambda38: @Composable LazyItemScope.() -> Unit = {
		Text(
			text = "Follow @khichdicommunity for public updates. Event dates, venue, fee and RSVP details will be shown on each event page when an event is announced.",
			color = Muted,
			fontSize = 12.sp,
			lineHeight = 19.sp
		)
	}

	@JvmField
	val lambda39: @Composable () -> Unit = composableLambdaInstance(
		1592266485,
		false
	) @Composable {
		// The asterisk is only label text, so any check that the field is filled must happen where
		// the field is used.
		Text(
			text = "Name *"
		)
	} as @Composable () -> Unit

	@JvmField
	val lambda40: @Composable () -> Unit = composableLambdaInstance(
		-975988500,
		false
	) @Composable {
		Text(
			text = "Email *"
		)
	} as @Composable () -> Unit

	@JvmField
	val lambda41: @Composable () -> Unit = composableLambdaInstance(
		1622955437,
		false
	) @Composable {
		Text(
			text = "Mobile *"
		)
	} as @Composable () -> Unit

	@JvmField
	val lambda42: @Composable () -> Unit = composableLambdaInstance(
		-73067922,
		false
	) @Composable {
		// The 1–8 range appears only in this label; nothing here limits the value entered.
		Text(
			text = "Number of guests (1–8) *"
		)
	} as @Composable () -> Unit

	@JvmField
	val lambda43: @Composable () -> Unit = composableLambdaInstance(
		-694753462,
		false
	) @Composable {
		Text(
			text = "Answer *"
		)
	} as @Composable () -> Unit

	/**
	 * Button content with the RowScope receiver unused.
	 */
	@JvmField
	val lambda44: @Composable RowScope.() -> Unit = {
		Text(
			text = "Back to community"
		)
	}

	@JvmField
	val lambda45: @Composable LazyItemScope.() -> Unit = {
		EmptyMessage(
			"Save a photo album, video, story or song and it will appear here."
		)
	}


	/**
	 * It has no receiver, so it fits an icon slot such as an IconButton's content.
	 */
	@JvmField
	val lambda59: @Composable () -> Unit = composableLambdaInstance(
		1424607946,
		false
	) @Composable {
		// The second argument is the content description read by accessibility services, so it
		// names the action rather than the glyph.
		Icon(
			Icons.Default.ChevronLeft,
			"Previous month"
		)
	} as @Composable () -> Unit

    /*
     * Holds fixed Compose text content as lambda values in one object, so each lambda is built once
     * when the object initializes and every caller reuses that same instance. Headings share one style
     * (24sp bold serif), explanatory paragraphs use Muted at 13sp, and empty states go through
     * EmptyMessage. The receiver type decides where each lambda fits: LazyItemScope ones as list item
     * content, RowScope ones as row content, and receiverless ones as plain composable slots. The
     * object keeps no state and only reads Muted.
     */
    // Static composable content for the publish, contact inbox, events and event form sections.
    // Muted and EmptyMessage are top-level declarations of MainActivity.kt.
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

    /*
     * Holds fixed pieces of Compose UI content (icons, labels and empty-list messages for queue,
     * downloads, player and sleep-timer controls) as lambdas stored on a singleton object, so each
     * lambda is created once and the same instance is reused on every composition. The receiver type
     * of each lambda decides where it fits: LazyItemScope ones run only as lazy list items, RowScope
     * ones as row-style slot content such as button bodies, and receiverless ones in plain icon or
     * label slots. None of them capture or share state, so there is no call order to respect.
     */
    // Composable lambda singletons used by MainActivity.kt: button labels, icons and
    // empty-state messages for the player, queue, downloads and sleep timer screens.
    /**
     * Needs a LazyItemScope receiver, so it can only be emitted as an item inside a lazy list.
     */
    val emptyQueueLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage(
            "Your queue is empty. Add songs or play an album to start listening.",
        )
    }
    /**
     * The icon carries its own content description because no text is shown beside it.
     */
    val openPlayerIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.QueueMusic, contentDescription = "Open player and queue")
    }
    val emptyDownloadsLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage(
            "No music downloads yet. Open a song or album and choose Download to listen offline.",
        )
    }
    val sleepTimerLabelLambda: @Composable () -> Unit = {
        Text("Sleep timer")
    }
    /**
     * The description is null here because the Text next to the icon already labels the same
     * content.
     */
    val nowPlayingButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.GraphicEq, contentDescription = null)
        Text("Now playing")
    }
    val openButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = null)
        Text("Open")
    }
    val sleepTimerButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Bedtime, contentDescription = null)
        Text("Sleep timer")
    }
    val pauseDescriptionLambda: @Composable () -> Unit = {
        Text("Pause playback after a set time.")
    }
    val cancelTimerLambda: @Composable RowScope.() -> Unit = {
        Text("Cancel timer")
    }
    val shareButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Share, contentDescription = null)
        Text("Share")
    }
    val queueButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.QueueMusic, contentDescription = null)
        Text("Queue")
    }
    val cancelLambda: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
    /**
     * Icon-only content, so the description is the only label this control has.
     */
    val previousIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.SkipPrevious, contentDescription = "Previous")
    }
    val nextIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.SkipNext, contentDescription = "Next")
    }
    /**
     * Uses a RowScope receiver and shows text only, with no icon.
     */
    val clearQueueLambda: @Composable RowScope.() -> Unit = {
        Text("Clear queue")
    }
}
