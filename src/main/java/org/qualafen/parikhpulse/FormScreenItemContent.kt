/*
 * Renders one row of a data-entry form, choosing the input widget from the row's label text and
 * writing every edit into a shared snapshot map keyed by that same label. The label is tested
 * against a fixed chain of exact, prefix and case-insensitive substring checks, and the first
 * match wins, so earlier checks shadow later ones. File rows launch an external document picker
 * and read the chosen URIs back from a separate state holder, while date rows open a platform date
 * dialog. Because the map and file list are snapshot state, a write from any row recomposes the
 * rows that read it.
 */
package org.qualafen.parikhpulse

import android.app.DatePickerDialog
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar
import java.util.Locale

/**
 * Holds the state shared by all rows: labels are both displayed text and keys into valuesState, so
 * two rows with identical labels edit the same value, and selectedFiles is one list for the whole
 * form, so every file row shows the same selection.
 */
internal class FormScreenItemContent(
    private val items: List<String>,
    private val valuesState: SnapshotStateMap<String, String>,
    private val accent: Color,
    private val formKind: String,
    private val context: Context,
    private val filePicker: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    private val selectedFiles: MutableState<List<Uri>>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items or this lookup throws.
        val item = items[index]
        // Prefix match, so any label starting with "Recipient" gets the same fixed choice list;
        // the chosen option string is stored verbatim under the label.
        if (item.startsWith("Recipient")) {
            FormSelect(
                label = item,
                options = listOf("Shivam", "Heena", "Both"),
                value = valuesState[item].orEmpty(),
                accent = accent,
                onValueChange = { valuesState[item] = it },
            )
        } else if (item == "Purpose") {
            FormSelect(
                label = item,
                options = listOf(
                    "Photoshoot",
                    "Business",
                    "Fan",
                    "Job",
                    "Collaboration",
                    "Khichdi Community",
                    "Khichdi Network",
                    "Consultancy or meeting",
                    "Other",
                ),
                value = valuesState[item].orEmpty(),
                accent = accent,
                onValueChange = { valuesState[item] = it },
            )
        } else if (item == "Choose an internship area") {
            FormSelect(
                label = item,
                options = listOf(
                    "Technology & product",
                    "Creative media & music",
                    "Operations & growth",
                    "Healthcare IT",
                ),
                value = valuesState[item].orEmpty(),
                accent = accent,
                onValueChange = { valuesState[item] = it },
            )
        } else if (item == "Documents (optional)" || item == "Resume upload") {
            // Checked before the case-insensitive "optional" test further down, so "Documents
            // (optional)" gets the picker rather than a text field.
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedButton(
                    onClick = { filePicker.launch(arrayOf("*/*")) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // For example, with two files chosen on "Resume upload" the button reads
                    // "Resume upload — 2 selected".
                    Text(if (selectedFiles.value.isEmpty()) "Choose file(s) — PDF, DOC, TXT, JPG, PNG" else "${item} — ${selectedFiles.value.size} selected")
                }
                if (selectedFiles.value.isNotEmpty()) {
                    // Each URI's name is looked up again on every recomposition; if the provider
                    // returns no cursor or no row, the last path segment is used, and "file" if
                    // that is null too, while use closes the cursor.
                    Text(
                        selectedFiles.value.joinToString { uri ->
                            // Prefer the display name reported by the content provider
                            context.contentResolver
                                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                                ?: uri.lastPathSegment ?: "file"
                        },
                        color = Muted,
                        fontSize = 12.sp,
                    )
                }
            }
        } else if (item == "Preferred date (YYYY-MM-DD)") {
            // For any other form kind this label renders nothing at all.
            if (formKind == "appointment") {
                OutlinedButton(
                    onClick = {
                        val calendar = Calendar.getInstance()
                        DatePickerDialog(
                            context,
                            { _, year, month, day ->
                                valuesState[item] = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                            },
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                        ).show()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    // Both a missing and a blank value show the placeholder.
                    Text(valuesState[item]?.ifBlank { "Select date" } ?: "Select date")
                }
            }
        } else if (item.startsWith("Meeting time") && formKind == "appointment") {
            // slot_id is read from the same map but is not itself a listed row; while it is absent
            // or blank the time is typed by hand.
            if (valuesState["slot_id"].orEmpty().isBlank()) {
                OutlinedTextField(
                    value = valuesState[item].orEmpty(),
                    onValueChange = { valuesState[item] = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(item) },
                    singleLine = true,
                )
            } else {
                // A chosen slot fixes the meeting time, so the field only displays it
                OutlinedTextField(
                    value = valuesState[item].orEmpty(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    label = { Text(item) },
                    singleLine = true,
                )
            }
        } else if (item == "Message" || item.startsWith("Tell us")) {
            // Without singleLine the field grows with new lines, capped at four visible lines.
            OutlinedTextField(
                value = valuesState[item].orEmpty(),
                onValueChange = { valuesState[item] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(item) },
                maxLines = 4,
            )
        } else if (item.contains("Email", true)) {
            OutlinedTextField(
                value = valuesState[item].orEmpty(),
                onValueChange = { valuesState[item] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(item) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
        } else if (item.contains("Mobile", true)) {
            OutlinedTextField(
                value = valuesState[item].orEmpty(),
                onValueChange = { valuesState[item] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(item) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
        } else if (item.contains("optional", true) || item.contains("Portfolio", true) || item.startsWith("Format")) {
            OutlinedTextField(
                value = valuesState[item].orEmpty(),
                onValueChange = { valuesState[item] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(item) },
            )
        } else {
            OutlinedTextField(
                value = valuesState[item].orEmpty(),
                onValueChange = { valuesState[item] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(item) },
            )
        }
    }
}
