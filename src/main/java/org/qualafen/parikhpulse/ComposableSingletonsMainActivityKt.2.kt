/*
 * Holds fixed Compose content blocks, each emitting one Text with set wording and optional
 * styling. They are stored as vals, so every caller reuses the same lambda instance across
 * recompositions. The receiver type decides where each block fits: RowScope ones go in row-scoped
 * slots such as button content, LazyItemScope ones are items in a lazy list, and unscoped ones fit
 * plain slots. No state is shared.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Composable lambdas with the fixed labels, notes and button texts used by MainActivity.kt.
internal object `ComposableSingletons$MainActivityKt` {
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
}
