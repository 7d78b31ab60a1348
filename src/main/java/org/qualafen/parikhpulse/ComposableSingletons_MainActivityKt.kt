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
    val `lambda$1885397498`: @Composable RowScope.() -> Unit = {
        Text("Back to home")
    }

    /**
     * Heading style: 24.sp bold serif, larger than the 12.sp and 14.sp notes below.
     */
    val `lambda$781566301`: @Composable LazyItemScope.() -> Unit = {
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
    val `lambda$-988920439`: @Composable LazyItemScope.() -> Unit = {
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
    val `lambda$-509625465`: @Composable () -> Unit = {
        Text("Maths answer *")
    }

    val `lambda$1274040838`: @Composable RowScope.() -> Unit = {
        Text("Retry secure connection")
    }

    val `lambda$-1701068095`: @Composable () -> Unit = {
        Text("Sign in")
    }

    val `lambda$-1576837142`: @Composable () -> Unit = {
        Text("Create account")
    }

    val `lambda$487206049`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "We\u2019ll email a one-time code if an account exists for this address. Codes expire after 15 minutes.",
            color = Muted,
            fontSize = 14.sp,
            lineHeight = 21.sp
        )
    }

    val `lambda$-1235372570`: @Composable () -> Unit = {
        Text("Full name *")
    }

    val `lambda$-661788199`: @Composable () -> Unit = {
        Text("Email *")
    }

    val `lambda$-1650699387`: @Composable () -> Unit = {
        Text("Six-digit recovery code *")
    }

    /**
     * The 8-character minimum appears only as label text. Nothing here checks it.
     */
    val `lambda$-1733546322`: @Composable () -> Unit = {
        Text("New password · 8 characters minimum *")
    }

    val `lambda$754997564`: @Composable () -> Unit = {
        Text("Password · 8 characters minimum *")
    }

    val `lambda$1948782912`: @Composable RowScope.() -> Unit = {
        Text("Forgot password?")
    }

    val `lambda$1118129278`: @Composable RowScope.() -> Unit = {
        Text("Back to sign in")
    }

    val `lambda$230024688`: @Composable RowScope.() -> Unit = {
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
    internal fun `getLambda$1261310167`(): Function3<RowScope, Composer?, Int, Unit> = lambda1261310167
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
    private val lambda1261310167: Function3<RowScope, Composer?, Int, Unit> = tryAgainLabel.typed()
    /**
     * Getters with RowScope as the first type argument are meant to be invoked as row content. The
     * caller supplies the RowScope receiver, its current Composer and the Int flag word, in that
     * order, matching slots such as a Row's content lambda or a Material3 Button's content.
     */
    /**
     * LazyItemScope getters are shaped for the content lambda of an item in a lazy list. Invoking
     * one needs a LazyItemScope value, which a lazy list provides when it composes an item block.
     */
    internal fun `getLambda$_1084009032`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1084009032
    internal fun `getLambda$_1093779593`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1093779593
    internal fun `getLambda$_1113320715`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1113320715
    internal fun `getLambda$_1123091276`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1123091276
    internal fun `getLambda$_1132861837`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1132861837
    internal fun `getLambda$_1142632398`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1142632398
    /**
     * Function2 getters take no receiver, only the Composer and the Int, so they fit any slot
     * declared as a plain composable lambda with no scope.
     */
    internal fun `getLambda$_1235372570`(): Function2<Composer?, Int, Unit> = lambda_1235372570
    internal fun `getLambda$_1244185365`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1244185365
    internal fun `getLambda$_1334996777`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1334996777
    /**
     * In every shape, the Int is the change-flags word of the Compose calling convention. A caller
     * forwards it together with the Composer rather than inventing a value, since Compose uses its
     * bits to decide whether the call may be skipped.
     */
    internal fun `getLambda$_1576837142`(): Function2<Composer?, Int, Unit> = lambda_1576837142
    internal fun `getLambda$_1650699387`(): Function2<Composer?, Int, Unit> = lambda_1650699387
    internal fun `getLambda$_1701068095`(): Function2<Composer?, Int, Unit> = lambda_1701068095
    internal fun `getLambda$_1733546322`(): Function2<Composer?, Int, Unit> = lambda_1733546322
    /**
     * As with the pair shown at the top, the number in each getter's name matches the name of the
     * field it returns. Renaming or removing a field therefore means changing the matching getter
     * in step, or the getter no longer compiles.
     */
    internal fun `getLambda$_1800332151`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1800332151
    internal fun `getLambda$_1816754457`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1816754457
    internal fun `getLambda$_1871505316`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1871505316
    internal fun `getLambda$_1914275288`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1914275288
    internal fun `getLambda$_1956563522`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1956563522
    internal fun `getLambda$_1988731619`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1988731619
    internal fun `getLambda$_2001376561`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2001376561
    internal fun `getLambda$_2030540364`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2030540364
    internal fun `getLambda$_2126053081`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2126053081
    internal fun `getLambda$_254854950`(): Function3<RowScope, Composer?, Int, Unit> = lambda_254854950
    internal fun `getLambda$_467842639`(): Function2<Composer?, Int, Unit> = lambda_467842639
    internal fun `getLambda$_509625465`(): Function2<Composer?, Int, Unit> = lambda_509625465
    internal fun `getLambda$_637822122`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_637822122
    internal fun `getLambda$_661788199`(): Function2<Composer?, Int, Unit> = lambda_661788199
    internal fun `getLambda$_694753462`(): Function2<Composer?, Int, Unit> = lambda_694753462
    internal fun `getLambda$_73067922`(): Function2<Composer?, Int, Unit> = lambda_73067922
    internal fun `getLambda$_920889529`(): Function2<Composer?, Int, Unit> = lambda_920889529
    internal fun `getLambda$_961893635`(): Function3<RowScope, Composer?, Int, Unit> = lambda_961893635
    internal fun `getLambda$_975988500`(): Function2<Composer?, Int, Unit> = lambda_975988500
    internal fun `getLambda$_988920439`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_988920439
    /**
     * These getters follow the same pattern as the ones above: a single field read with no
     * allocation and no branch. Calling one during every recomposition costs the same as calling
     * it once.
     */
    internal fun `getLambda$1034872692`(): Function3<RowScope, Composer?, Int, Unit> = lambda1034872692
    internal fun `getLambda$1118129278`(): Function3<RowScope, Composer?, Int, Unit> = lambda1118129278
    internal fun `getLambda$1274040838`(): Function3<RowScope, Composer?, Int, Unit> = lambda1274040838
    internal fun `getLambda$1317768869`(): Function3<RowScope, Composer?, Int, Unit> = lambda1317768869
    internal fun `getLambda$1421180173`(): Function3<RowScope, Composer?, Int, Unit> = lambda1421180173
    internal fun `getLambda$1424607946`(): Function2<Composer?, Int, Unit> = lambda1424607946
    internal fun `getLambda$1490143010`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1490143010
    internal fun `getLambda$1592266485`(): Function2<Composer?, Int, Unit> = lambda1592266485
    internal fun `getLambda$1622955437`(): Function2<Composer?, Int, Unit> = lambda1622955437
    internal fun `getLambda$1662799400`(): Function2<Composer?, Int, Unit> = lambda1662799400
    internal fun `getLambda$174240883`(): Function2<Composer?, Int, Unit> = lambda174240883
    internal fun `getLambda$1765719402`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1765719402
    internal fun `getLambda$1885397498`(): Function3<RowScope, Composer?, Int, Unit> = lambda1885397498
    internal fun `getLambda$1948568197`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1948568197
    internal fun `getLambda$1948782912`(): Function3<RowScope, Composer?, Int, Unit> = lambda1948782912
    internal fun `getLambda$1970190798`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1970190798
    internal fun `getLambda$223725959`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda223725959
    internal fun `getLambda$230024688`(): Function3<RowScope, Composer?, Int, Unit> = lambda230024688
    internal fun `getLambda$252326749`(): Function3<RowScope, Composer?, Int, Unit> = lambda252326749
    internal fun `getLambda$265140736`(): Function3<RowScope, Composer?, Int, Unit> = lambda265140736
    internal fun `getLambda$370851257`(): Function3<RowScope, Composer?, Int, Unit> = lambda370851257
    /**
     * Each lazy-item lambda is one fixed instance, so reusing it for several items makes them all
     * show identical content. It cannot vary per item, because it receives no index or item value,
     * only the LazyItemScope.
     */
    internal fun `getLambda$40877164`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda40877164
    internal fun `getLambda$457819182`(): Function3<RowScope, Composer?, Int, Unit> = lambda457819182
    internal fun `getLambda$487206049`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda487206049
    internal fun `getLambda$658893946`(): Function2<Composer?, Int, Unit> = lambda658893946
    internal fun `getLambda$726697503`(): Function3<RowScope, Composer?, Int, Unit> = lambda726697503
    internal fun `getLambda$754997564`(): Function2<Composer?, Int, Unit> = lambda754997564
    internal fun `getLambda$781566301`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda781566301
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
    private val lambda_1084009032: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1084009032.typed()
    private val lambda_1093779593: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1093779593.typed()
    private val lambda_1113320715: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1113320715.typed()
    private val lambda_1123091276: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1123091276.typed()
    private val lambda_1132861837: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1132861837.typed()
    private val lambda_1142632398: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1142632398.typed()
    private val lambda_1235372570: Function2<Composer?, Int, Unit> = `lambda$-1235372570`.typed()
    private val lambda_1244185365: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda36.typed()
    private val lambda_1334996777: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-1334996777`.typed()
    private val lambda_1576837142: Function2<Composer?, Int, Unit> = `lambda$-1576837142`.typed()
    private val lambda_1650699387: Function2<Composer?, Int, Unit> = `lambda$-1650699387`.typed()
    private val lambda_1701068095: Function2<Composer?, Int, Unit> = `lambda$-1701068095`.typed()
    private val lambda_1733546322: Function2<Composer?, Int, Unit> = `lambda$-1733546322`.typed()
    private val lambda_1800332151: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda45.typed()
    private val lambda_1816754457: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1816754457.typed()
    private val lambda_1871505316: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-1871505316`.typed()
    private val lambda_1914275288: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1914275288.typed()
    private val lambda_1956563522: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1956563522.typed()
    private val lambda_1988731619: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-1988731619`.typed()
    private val lambda_2001376561: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-2001376561`.typed()
    private val lambda_2030540364: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-2030540364`.typed()
    private val lambda_2126053081: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda32.typed()
    private val lambda_254854950: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-254854950`.typed()
    private val lambda_467842639: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_467842639.typed()
    private val lambda_509625465: Function2<Composer?, Int, Unit> = `lambda$-509625465`.typed()
    private val lambda_637822122: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_637822122.typed()
    private val lambda_661788199: Function2<Composer?, Int, Unit> = `lambda$-661788199`.typed()
    private val lambda_694753462: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda43.typed()
    private val lambda_73067922: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda42.typed()
    private val lambda_920889529: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-920889529`.typed()
    private val lambda_961893635: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$-961893635`.typed()
    private val lambda_975988500: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda40.typed()
    private val lambda_988920439: Function3<LazyItemScope, Composer?, Int, Unit> = `lambda$-988920439`.typed()
    private val lambda1034872692: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda44.typed()
    private val lambda1118129278: Function3<RowScope, Composer?, Int, Unit> = `lambda$1118129278`.typed()
    private val lambda1274040838: Function3<RowScope, Composer?, Int, Unit> = `lambda$1274040838`.typed()
    private val lambda1317768869: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda31.typed()
    private val lambda1421180173: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$1421180173`.typed()
    private val lambda1424607946: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda59.typed()
    private val lambda1490143010: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$1490143010`.typed()
    private val lambda1592266485: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda39.typed()
    private val lambda1622955437: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda41.typed()
    private val lambda1662799400: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$1662799400`.typed()
    private val lambda174240883: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$174240883`.typed()
    private val lambda1765719402: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda33.typed()
    private val lambda1885397498: Function3<RowScope, Composer?, Int, Unit> = `lambda$1885397498`.typed()
    private val lambda1948568197: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda34.typed()
    private val lambda1948782912: Function3<RowScope, Composer?, Int, Unit> = `lambda$1948782912`.typed()
    private val lambda1970190798: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_1970190798.typed()
    private val lambda223725959: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda37.typed()
    private val lambda230024688: Function3<RowScope, Composer?, Int, Unit> = `lambda$230024688`.typed()
    private val lambda252326749: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda35.typed()
    private val lambda265140736: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_265140736.typed()
    private val lambda370851257: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$370851257`.typed()
    private val lambda40877164: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableSingletonsMainActivityKt.lambda38.typed()
    private val lambda457819182: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$457819182`.typed()
    private val lambda487206049: Function3<LazyItemScope, Composer?, Int, Unit> = `lambda$487206049`.typed()
    private val lambda658893946: Function2<Composer?, Int, Unit> = ComposableSingletonsMainActivity.lambda_658893946.typed()
    private val lambda726697503: Function3<RowScope, Composer?, Int, Unit> = ComposableSingletonsMainActivity.`lambda$726697503`.typed()
    private val lambda754997564: Function2<Composer?, Int, Unit> = `lambda$754997564`.typed()
    private val lambda781566301: Function3<LazyItemScope, Composer?, Int, Unit> = `lambda$781566301`.typed()
}

/**
 * Gives a composable lambda the function type its caller names, with a plain JVM checkcast: a
 * Kotlin cast to a function type also checks its arity, which a ComposableLambda reports as 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typed(): T = this as T
