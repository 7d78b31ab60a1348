/*
 * Holds fixed Compose content blocks for the main screen: app bar titles and icons, update prompt
 * labels, list headers, an empty-list message and search-field decorations. Each value is a lambda
 * built once when the object initialises, so callers pass the same instance on every
 * recomposition. None read state or take arguments, so their output never changes. Lambdas typed
 * with a RowScope or LazyItemScope receiver can only be passed where that scope is supplied.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A class that holds composable lambdas, to cache them and prevent over-recomposition. */
object `ComposableSingletons$MainActivityKt` {

    internal val ownerToolsTitle: @Composable () -> Unit = {
        Text(text = "Owner tools")
    }

    internal val openNavigationIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Menu, contentDescription = "Open navigation")
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /**
     * The description is given because this icon stands alone, so screen readers need it to name
     * the action.
     */
    internal val searchAllContentIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = "Search all content")
    }

    internal val reviewUpdateLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Review update")
    }

    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Later")
    }

    internal val updateAvailableTitle: @Composable () -> Unit = {
        Text(text = "A Lantern Daily update is available")
    }

    /**
     * The icon has no content description because the text beside it names the action, and the 8
     * dp spacer keeps them apart.
     */
    internal val exploreSiteLabel: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Explore the site")
    }

    /**
     * Both section headers share size, weight and serif family, so change them together to keep
     * headings consistent.
     */
    internal val exploreHeader: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Explore", fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif)
    }

    internal val recentlyAddedHeader: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Recently added", fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif)
    }

    internal val searchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    }

    internal val allGenresLabel: @Composable () -> Unit = {
        Text(text = "All genres")
    }

    /**
     * No spacer sits between icon and text here, unlike exploreSiteLabel.
     */
    internal val refreshLabel: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
        Text(text = "Refresh")
    }

    /**
     * Needs a LazyItemScope receiver, so it must be emitted from a lazy list's item block.
     */
    internal val emptyItemsMessage: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No items are available yet. Pull to refresh when new content is published.")
    }

    /**
     * The escape is a single ellipsis character, not three dots.
     */
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text(text = "Search The Lantern Daily\u2026")
    }

    /**
     * Draws the same icon as searchIcon but is a separate instance.
     */
    internal val searchFieldIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    }

    /*
     * Holds fixed Compose content blocks, each emitting one Text with set wording and optional
     * styling. They are stored as vals, so every caller reuses the same lambda instance across
     * recompositions. The receiver type decides where each block fits: RowScope ones go in row-scoped
     * slots such as button content, LazyItemScope ones are items in a lazy list, and unscoped ones fit
     * plain slots. No state is shared.
     */
    // Composable lambdas with the fixed labels, notes and button texts used by MainActivity.kt.
    val backToHomeButtonText: @Composable RowScope.() -> Unit = {
        Text("Back to home")
    }

    /**
     * Heading style: 24.sp bold serif, larger than the 12.sp and 14.sp notes below.
     */
    val journeysHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Journeys",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Serif
        )
    }

    /**
     * The colour comes from the Muted value, shared with the recovery note.
     */
    val contentRefreshNote: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Content refreshes from content.example when you open a section or pull to refresh.",
            color = Muted,
            fontSize = 12.sp
        )
    }

    /**
     * It has no receiver, so it fits any slot that takes a plain composable. The trailing asterisk
     * is literal text.
     */
    val mathsAnswerLabel: @Composable () -> Unit = {
        Text("Maths answer *")
    }

    val retrySecureConnectionButtonText: @Composable RowScope.() -> Unit = {
        Text("Retry secure connection")
    }

    val signInLabel: @Composable () -> Unit = {
        Text("Sign in")
    }

    val createAccountLabel: @Composable () -> Unit = {
        Text("Create account")
    }

    val recoveryCodeNote: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "We\u2019ll email a one-time code if an account exists for this address. Codes expire after 15 minutes.",
            color = Muted,
            fontSize = 14.sp,
            lineHeight = 21.sp
        )
    }

    val fullNameLabel: @Composable () -> Unit = {
        Text("Full name *")
    }

    val emailLabel: @Composable () -> Unit = {
        Text("Email *")
    }

    val recoveryCodeLabel: @Composable () -> Unit = {
        Text("Six-digit recovery code *")
    }

    /**
     * The 8-character minimum appears only as label text. Nothing here checks it.
     */
    val newPasswordLabel: @Composable () -> Unit = {
        Text("New password · 8 characters minimum *")
    }

    val passwordLabel: @Composable () -> Unit = {
        Text("Password · 8 characters minimum *")
    }

    val forgotPasswordButtonText: @Composable RowScope.() -> Unit = {
        Text("Forgot password?")
    }

    val backToSignInButtonText: @Composable RowScope.() -> Unit = {
        Text("Back to sign in")
    }

    val accountSignOutButtonText: @Composable RowScope.() -> Unit = {
        Text("Sign out")
    }

    /*
     * Creates a set of composable content lambdas once, as fields of a single Kotlin object, and
     * returns them through internal getters so other code in the module can pass the same lambda
     * instances into composition every time. Each getter hands out its field through typed(), as the
     * plain function type its callers expect. The getters come in three shapes: functions taking a
     * RowScope receiver, a LazyItemScope receiver, or no receiver, each followed by a Composer and an
     * Int. No field is ever reassigned, so every getter returns one fixed instance for the life of the
     * process.
     */
    // Holds the composable lambdas of MainActivity and hands them out to the rest of the module.
    /**
     * Returns the field declared just below it. The getter can sit above the field because its
     * body runs only when called, and by then the object's initializer has already filled every
     * field. Reading a stored value, rather than building a lambda at the call site, means each
     * recomposition of a caller hands the same reference to its slot, so Compose can see the
     * argument as unchanged and skip that slot.
     */
    internal fun getTryAgainLabelFunction(): Function3<RowScope, Composer?, Int, Unit> = tryAgainLabelFunction
    /**
     * The body ignores its RowScope receiver and only emits a Text with a fixed label, so every
     * call draws the same content. It is a plain composable lambda: a composableLambdaInstance
     * around a composable lambda would hand its inner lambda on with a Kotlin cast to Function3,
     * which checks the function's arity, and a ComposableLambda reports arity 2.
     */
    private val tryAgainLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Try again"
        )
    }
    private val tryAgainLabelFunction: Function3<RowScope, Composer?, Int, Unit> = tryAgainLabel.typed()
    /**
     * Getters with RowScope as the first type argument are meant to be invoked as row content. The
     * caller supplies the RowScope receiver, its current Composer and the Int flag word, in that
     * order, matching slots such as a Row's content lambda or a Material3 Button's content.
     */
    /**
     * LazyItemScope getters are shaped for the content lambda of an item in a lazy list. Invoking
     * one needs a LazyItemScope value, which a lazy list provides when it composes an item block.
     */
    internal fun getAppointmentRequestsNoteFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = appointmentRequestsNoteFunction
    internal fun getAppointmentRequestsHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = appointmentRequestsHeaderFunction
    internal fun getTrackedActivityHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = trackedActivityHeaderFunction
    internal fun getTrafficSourcesHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = trafficSourcesHeaderFunction
    internal fun getDevicesHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = devicesHeaderFunction
    internal fun getMostVisitedPagesHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = mostVisitedPagesHeaderFunction
    /**
     * Function2 getters take no receiver, only the Composer and the Int, so they fit any slot
     * declared as a plain composable lambda with no scope.
     */
    internal fun getFullNameLabelFunction(): Function2<Composer?, Int, Unit> = fullNameLabelFunction
    internal fun getCommunityAlbumsHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = communityAlbumsHeaderFunction
    internal fun getRequestUnpublishedDateButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = requestUnpublishedDateButtonTextFunction
    /**
     * In every shape, the Int is the change-flags word of the Compose calling convention. A caller
     * forwards it together with the Composer rather than inventing a value, since Compose uses its
     * bits to decide whether the call may be skipped.
     */
    internal fun getCreateAccountLabelFunction(): Function2<Composer?, Int, Unit> = createAccountLabelFunction
    internal fun getRecoveryCodeLabelFunction(): Function2<Composer?, Int, Unit> = recoveryCodeLabelFunction
    internal fun getSignInLabelFunction(): Function2<Composer?, Int, Unit> = signInLabelFunction
    internal fun getNewPasswordLabelFunction(): Function2<Composer?, Int, Unit> = newPasswordLabelFunction
    /**
     * As with the pair shown at the top, each getter's name holds the name of the
     * field it returns. Renaming or removing a field therefore means changing the matching getter
     * in step, or the getter no longer compiles.
     */
    internal fun getNoSavedContentItemFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = noSavedContentItemFunction
    internal fun getDeclineButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = declineButtonTextFunction
    internal fun getRefreshBookingsButtonContentFunction(): Function3<RowScope, Composer?, Int, Unit> = refreshBookingsButtonContentFunction
    internal fun getExportReportButtonContentFunction(): Function3<RowScope, Composer?, Int, Unit> = exportReportButtonContentFunction
    internal fun getSuggestDateButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = suggestDateButtonTextFunction
    internal fun getApplyForInternshipButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = applyForInternshipButtonTextFunction
    internal fun getSendRequestButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = sendRequestButtonTextFunction
    internal fun getRequestCancellationButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = requestCancellationButtonTextFunction
    internal fun getInstagramButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = instagramButtonTextFunction
    internal fun getRequestMeetingButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = requestMeetingButtonTextFunction
    internal fun getOwnerPasswordLabelFunction(): Function2<Composer?, Int, Unit> = ownerPasswordLabelFunction
    internal fun getMathsAnswerLabelFunction(): Function2<Composer?, Int, Unit> = mathsAnswerLabelFunction
    internal fun getNoReferrersItemFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = noReferrersItemFunction
    internal fun getEmailLabelFunction(): Function2<Composer?, Int, Unit> = emailLabelFunction
    internal fun getRsvpAnswerLabelFunction(): Function2<Composer?, Int, Unit> = rsvpAnswerLabelFunction
    internal fun getRsvpGuestsLabelFunction(): Function2<Composer?, Int, Unit> = rsvpGuestsLabelFunction
    internal fun getCancellationDialogTextFunction(): Function2<Composer?, Int, Unit> = cancellationDialogTextFunction
    internal fun getRequestNewDateButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = requestNewDateButtonTextFunction
    internal fun getRsvpEmailLabelFunction(): Function2<Composer?, Int, Unit> = rsvpEmailLabelFunction
    internal fun getContentRefreshNoteFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = contentRefreshNoteFunction
    /**
     * These getters follow the same pattern as the ones above: a single field read with no
     * allocation and no branch. Calling one during every recomposition costs the same as calling
     * it once.
     */
    internal fun getBackToCommunityButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = backToCommunityButtonTextFunction
    internal fun getBackToSignInButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = backToSignInButtonTextFunction
    internal fun getRetrySecureConnectionButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = retrySecureConnectionButtonTextFunction
    internal fun getAskAboutMeetupsButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = askAboutMeetupsButtonTextFunction
    internal fun getKeepRequestButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = keepRequestButtonTextFunction
    internal fun getPreviousMonthIconFunction(): Function2<Composer?, Int, Unit> = previousMonthIconFunction
    internal fun getNoMeetingRequestsItemFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = noMeetingRequestsItemFunction
    internal fun getRsvpNameLabelFunction(): Function2<Composer?, Int, Unit> = rsvpNameLabelFunction
    internal fun getRsvpMobileLabelFunction(): Function2<Composer?, Int, Unit> = rsvpMobileLabelFunction
    internal fun getCancellationDialogTitleFunction(): Function2<Composer?, Int, Unit> = cancellationDialogTitleFunction
    internal fun getNextMonthIconFunction(): Function2<Composer?, Int, Unit> = nextMonthIconFunction
    internal fun getUpcomingMeetupsHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = upcomingMeetupsHeaderFunction
    internal fun getBackToHomeButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = backToHomeButtonTextFunction
    internal fun getNoUpcomingEventsItemFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = noUpcomingEventsItemFunction
    internal fun getForgotPasswordButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = forgotPasswordButtonTextFunction
    internal fun getNoAppointmentRequestsItemFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = noAppointmentRequestsItemFunction
    internal fun getNoCommunityAlbumsItemFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = noCommunityAlbumsItemFunction
    internal fun getAccountSignOutButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = accountSignOutButtonTextFunction
    internal fun getRsvpButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = rsvpButtonTextFunction
    internal fun getConfirmButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = confirmButtonTextFunction
    internal fun getChooseMeetingDateButtonContentFunction(): Function3<RowScope, Composer?, Int, Unit> = chooseMeetingDateButtonContentFunction
    /**
     * Each lazy-item lambda is one fixed instance, so reusing it for several items makes them all
     * show identical content. It cannot vary per item, because it receives no index or item value,
     * only the LazyItemScope.
     */
    internal fun getCommunityUpdatesNoteFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = communityUpdatesNoteFunction
    internal fun getSignInButtonTextFunction(): Function3<RowScope, Composer?, Int, Unit> = signInButtonTextFunction
    internal fun getRecoveryCodeNoteFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = recoveryCodeNoteFunction
    internal fun getOwnerUsernameLabelFunction(): Function2<Composer?, Int, Unit> = ownerUsernameLabelFunction
    internal fun getRefreshApplicationsButtonContentFunction(): Function3<RowScope, Composer?, Int, Unit> = refreshApplicationsButtonContentFunction
    internal fun getPasswordLabelFunction(): Function2<Composer?, Int, Unit> = passwordLabelFunction
    internal fun getJourneysHeaderFunction(): Function3<LazyItemScope, Composer?, Int, Unit> = journeysHeaderFunction
    /**
     * Like every getter here, this reads a field of the object, so the first call to any getter
     * runs the object's initializer, which builds every lambda instance at once. Later calls from
     * any thread see the same fully built fields, because the JVM finishes class initialization
     * before other threads can use the class.
     */

    /*
     * Holds fixed Compose content lambdas that screens pass into button, list-item and header slots
     * instead of writing them inline. Each lambda is a val inside a nested object, so it is built once
     * when that object is first accessed and the same instance is handed out afterwards. The receiver
     * type picks the slot: RowScope lambdas fill row-shaped bodies such as buttons, LazyItemScope
     * lambdas fill lazy-list items, and the one plain lambda fills an icon-only slot. None reads state
     * or parameters, so their output never changes.
     */
    
    // Shared composable lambdas for MainActivity's buttons, list items and section headers.
    /**
     * Internal, so only code in this module can reach these lambdas.
     */
    /**
     * The icon's content description is null because the Text beside it already names the
     * action for accessibility; the same holds for the other icon-plus-label buttons here.
     */
    val shareButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Share, contentDescription = null)
        Text(text = "Share")
    }

    val copyEmbedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Code, contentDescription = null)
        Text(text = "Copy embed")
    }

    val downloadButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Download, contentDescription = null)
        Text(text = "Download")
    }

    /**
     * Unlike most buttons here, this one adds an 8 dp Spacer, so the icon-to-label gap comes
     * from this lambda rather than from the row.
     */
    val searchSiteButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Search the site")
    }

    val watchVideoButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
        Text(text = "Watch video")
    }

    val openVideoButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
        Text(text = "Open video")
    }

    /**
     * Text only, with no icon.
     */
    val readJournalButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Read journal entry") }

    val openPlaylistButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.OpenInNew, contentDescription = null)
        Text(text = "Open playlist on YouTube")
    }

    val openAlbumButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.OpenInNew, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Open original album")
    }

    /**
     * Has its own content description because it shows no text label, so screen readers rely
     * on it alone.
     */
    val addToQueueIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "Add to queue")
    }

    val signInButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Sign in or create an account") }

    /**
     * Lazy-list item with a fixed message saying no internship applications are linked; the
     * caller decides when to emit it.
     */
    val noApplicationsItem: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No internship applications are linked to this account yet.")
    }

    val exploreRelatedHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Explore related pages",
            fontFamily = FontFamily.Serif,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Same serif bold style as the header above but at 23 sp instead of 24 sp, so changing one
     * header's style leaves the other unchanged.
     */
    val relatedPhotosHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Related photos",
            fontFamily = FontFamily.Serif,
            fontSize = 23.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // The fields that the getters above return: each lambda of this object or of the other holders,
    // under the name its getter reads, typed as the getter names it. Declared last, so that every
    // lambda they read is already built.
    private val appointmentRequestsNoteFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.appointmentRequestsNote.typed()
    private val appointmentRequestsHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.appointmentRequestsHeader.typed()
    private val trackedActivityHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.trackedActivityHeader.typed()
    private val trafficSourcesHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.trafficSourcesHeader.typed()
    private val devicesHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.devicesHeader.typed()
    private val mostVisitedPagesHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.mostVisitedPagesHeader.typed()
    private val fullNameLabelFunction: Function2<Composer?, Int, Unit> = fullNameLabel.typed()
    private val communityAlbumsHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.communityAlbumsHeader.typed()
    private val requestUnpublishedDateButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.requestUnpublishedDateButtonText.typed()
    private val createAccountLabelFunction: Function2<Composer?, Int, Unit> = createAccountLabel.typed()
    private val recoveryCodeLabelFunction: Function2<Composer?, Int, Unit> = recoveryCodeLabel.typed()
    private val signInLabelFunction: Function2<Composer?, Int, Unit> = signInLabel.typed()
    private val newPasswordLabelFunction: Function2<Composer?, Int, Unit> = newPasswordLabel.typed()
    private val noSavedContentItemFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.noSavedContentItem.typed()
    private val declineButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.declineButtonText.typed()
    private val refreshBookingsButtonContentFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.refreshBookingsButtonContent.typed()
    private val exportReportButtonContentFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.exportReportButtonContent.typed()
    private val suggestDateButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.suggestDateButtonText.typed()
    private val applyForInternshipButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.applyForInternshipButtonText.typed()
    private val sendRequestButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.sendRequestButtonText.typed()
    private val requestCancellationButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.requestCancellationButtonText.typed()
    private val instagramButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.instagramButtonText.typed()
    private val requestMeetingButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.requestMeetingButtonText.typed()
    private val ownerPasswordLabelFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.ownerPasswordLabel.typed()
    private val mathsAnswerLabelFunction: Function2<Composer?, Int, Unit> = mathsAnswerLabel.typed()
    private val noReferrersItemFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.noReferrersItem.typed()
    private val emailLabelFunction: Function2<Composer?, Int, Unit> = emailLabel.typed()
    private val rsvpAnswerLabelFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.rsvpAnswerLabel.typed()
    private val rsvpGuestsLabelFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.rsvpGuestsLabel.typed()
    private val cancellationDialogTextFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.cancellationDialogText.typed()
    private val requestNewDateButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.requestNewDateButtonText.typed()
    private val rsvpEmailLabelFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.rsvpEmailLabel.typed()
    private val contentRefreshNoteFunction: Function3<LazyItemScope, Composer?, Int, Unit> = contentRefreshNote.typed()
    private val backToCommunityButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.backToCommunityButtonText.typed()
    private val backToSignInButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = backToSignInButtonText.typed()
    private val retrySecureConnectionButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = retrySecureConnectionButtonText.typed()
    private val askAboutMeetupsButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.askAboutMeetupsButtonText.typed()
    private val keepRequestButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.keepRequestButtonText.typed()
    private val previousMonthIconFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.previousMonthIcon.typed()
    private val noMeetingRequestsItemFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.noMeetingRequestsItem.typed()
    private val rsvpNameLabelFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.rsvpNameLabel.typed()
    private val rsvpMobileLabelFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.rsvpMobileLabel.typed()
    private val cancellationDialogTitleFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.cancellationDialogTitle.typed()
    private val nextMonthIconFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.nextMonthIcon.typed()
    private val upcomingMeetupsHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.upcomingMeetupsHeader.typed()
    private val backToHomeButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = backToHomeButtonText.typed()
    private val noUpcomingEventsItemFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.noUpcomingEventsItem.typed()
    private val forgotPasswordButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = forgotPasswordButtonText.typed()
    private val noAppointmentRequestsItemFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.noAppointmentRequestsItem.typed()
    private val noCommunityAlbumsItemFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.noCommunityAlbumsItem.typed()
    private val accountSignOutButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = accountSignOutButtonText.typed()
    private val rsvpButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.rsvpButtonText.typed()
    private val confirmButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.confirmButtonText.typed()
    private val chooseMeetingDateButtonContentFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.chooseMeetingDateButtonContent.typed()
    private val communityUpdatesNoteFunction: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.communityUpdatesNote.typed()
    private val signInButtonTextFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.signInButtonText.typed()
    private val recoveryCodeNoteFunction: Function3<LazyItemScope, Composer?, Int, Unit> = recoveryCodeNote.typed()
    private val ownerUsernameLabelFunction: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.ownerUsernameLabel.typed()
    private val refreshApplicationsButtonContentFunction: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.refreshApplicationsButtonContent.typed()
    private val passwordLabelFunction: Function2<Composer?, Int, Unit> = passwordLabel.typed()
    private val journeysHeaderFunction: Function3<LazyItemScope, Composer?, Int, Unit> = journeysHeader.typed()
}

/**
 * Gives a composable lambda the function type its caller names, with a plain JVM checkcast: a
 * Kotlin cast to a function type also checks its arity, which a ComposableLambda reports as 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typed(): T = this as T
