package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Top-level value, so one lambda instance serves every use. Only this variant puts a 6 dp gap
 * between icon and label.
 */
internal val downloadUpdateButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.Download,
        contentDescription = null,
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text("Download verified update")
}

internal val continueInstallButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = null,
    )
    Text("Continue to install")
}

/**
 * No Spacer here or in the install button, so the icon sits flush against the label.
 */
internal val checkAgainButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null,
    )
    Text("Check again")
}
