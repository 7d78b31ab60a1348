/*
 * Holds fixed pieces of Compose UI for the meetup, album and RSVP screens as shared lambdas, each
 * built once by composableLambdaInstance and exposed through a JvmField so callers read a plain
 * static field. Lambdas with a RowScope receiver fill button content, those with LazyItemScope
 * fill list items, and receiver-less ones fill text-field labels or an icon. None of them captures
 * outside state: each uses only literal text, styles, and the Muted colour and EmptyMessage helper
 * from MainActivity.kt. Because of that, one instance can be reused on every recomposition.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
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
	val lambda31: @Composable RowScope.() -> Unit = composableLambdaInstance(
		1317768869,
		false
	) @Composable { _: RowScope ->
		Text(
			text = "Ask about meetups"
		)
	} as @Composable RowScope.() -> Unit

	/**
	 * The arrow is part of the label string, not a separate icon.
	 */
	@JvmField
	val lambda32: @Composable RowScope.() -> Unit = composableLambdaInstance(
		-2126053081,
		false
	) @Composable { _: RowScope ->
		Text(
			text = "Instagram ↗"
		)
	} as @Composable RowScope.() -> Unit

	/**
	 * Its bold 23 sp serif style matches the album heading in lambda36, so section titles look
	 * alike.
	 */
	@JvmField
	val lambda33: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
		1765719402,
		false
	) @Composable { _: LazyItemScope ->
		Text(
			text = "Upcoming meetups", fontSize = 23.sp,
			fontWeight = FontWeight.Bold,
			fontFamily = FontFamily.Serif
		)
	} as @Composable LazyItemScope.() -> Unit

	/**
	 * Only the message differs from lambda37 and lambda45; layout and styling come from
	 * EmptyMessage.
	 */
	@JvmField
	val lambda34: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
		1948568197,
		false
	) @Composable { _: LazyItemScope ->
		EmptyMessage(
			"No upcoming events have been announced. Check back for the next game night or community meetup."
		)
	} as @Composable LazyItemScope.() -> Unit

	@JvmField
	val lambda35: @Composable RowScope.() -> Unit = composableLambdaInstance(
		252326749,
		false
	) @Composable { _: RowScope ->
		Text(
			text = "RSVP"
		)
	} as @Composable RowScope.() -> Unit

	/**
	 * Emits a heading and a subtitle into a single list item.
	 */
	@JvmField
	val lambda36: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
		-1244185365,
		false
	) @Composable { _: LazyItemScope ->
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
	} as @Composable LazyItemScope.() -> Unit

	@JvmField
	val lambda37: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
		223725959,
		false
	) @Composable { _: LazyItemScope ->
		EmptyMessage(
			"Community albums will appear here when published."
		)
	} as @Composable LazyItemScope.() -> Unit

	/**
	 * A 19 sp line height on 12 sp text adds spacing between the lines of this multi-line note.
	 */
	@JvmField
	val lambda38: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
		40877164,
		false
	) @Composable { _: LazyItemScope ->
		Text(
			text = "Follow @khichdicommunity for public updates. Event dates, venue, fee and RSVP details will be shown on each event page when an event is announced.",
			color = Muted,
			fontSize = 12.sp,
			lineHeight = 19.sp
		)
	} as @Composable LazyItemScope.() -> Unit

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
	val lambda44: @Composable RowScope.() -> Unit = composableLambdaInstance(
		1034872692,
		false
	) @Composable { _: RowScope ->
		Text(
			text = "Back to community"
		)
	} as @Composable RowScope.() -> Unit

	@JvmField
	val lambda45: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
		-1800332151,
		false
	) @Composable { _: LazyItemScope ->
		EmptyMessage(
			"Save a photo album, video, story or song and it will appear here."
		)
	} as @Composable LazyItemScope.() -> Unit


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
}
