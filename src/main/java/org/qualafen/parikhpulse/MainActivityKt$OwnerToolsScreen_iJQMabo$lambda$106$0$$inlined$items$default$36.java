package org.qualafen.parikhpulse;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import org.qualafen.parikhpulse.data.AdminSubmission;

/**
 * Each row shows one AdminSubmission in a card. Its body gets the accent, scope, context and the
 * busy, file, edit, action and reply state holders.
 */
public final class MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$36 implements Function4 {
    final List items;
    final long accent;
    final CoroutineScope coroutineScope;
    final Context context;
    final MutableState bookingBusy;
    final MutableState submissionFileMessage;
    final MutableState submissionEdit;
    final MutableState submissionAction;
    final MutableState submissionReply;

    public MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$36(List items, long accent,
            CoroutineScope coroutineScope, Context context, MutableState bookingBusy,
            MutableState submissionFileMessage, MutableState submissionEdit, MutableState submissionAction,
            MutableState submissionReply) {
        this.items = items;
        this.accent = accent;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.bookingBusy = bookingBusy;
        this.submissionFileMessage = submissionFileMessage;
        this.submissionEdit = submissionEdit;
        this.submissionAction = submissionAction;
        this.submissionReply = submissionReply;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma");
        int dirty = changed;
        // If the caller did not report the scope's status in bits 0x6, the composer decides. It
        // sets 0x4 for changed and 0x2 for unchanged.
        if ((changed & 0x6) == 0) {
            dirty |= composer.changed(itemScope) ? 0x4 : 0x2;
        }
        // The index works the same way in bits 0x30. An unchanged index with changed = 0 adds
        // 0x10.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 0x20 : 0x10;
        }
        // Skip when neither the item scope nor the index changed.
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        802480018,
                        dirty,
                        -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                );
            }
            // Elements that are not AdminSubmission make this cast throw, and an index past the
            // end of items throws as well.
            AdminSubmission submission = (AdminSubmission) items.get(index);
            // The group opened here is closed by the endReplaceGroup after the card, on every path
            // through this branch.
            composer.startReplaceGroup(-1697040522);
            ComposerKt.sourceInformation(composer, "CN(submission)*1377@123244L11,1377@123204L60,1377@123265L3497,1377@123147L3615:MainActivity.kt#fkmypu");
            CardKt.Card(
                    null,
                    (Shape) RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(18)),
                    CardDefaults.INSTANCE.cardColors_ro_MJ88(
                            MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(),
                            0L, 0L, 0L, composer, CardDefaults.$stable << 12, 14),
                    null,
                    null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            614203456,
                            true,
                            new MainActivityKt$OwnerToolsScreen$2$1$30$1(submission, accent, coroutineScope, context, bookingBusy, submissionFileMessage, submissionEdit, submissionAction, submissionReply),
                            composer,
                            0x36),
                    composer,
                    196608,
                    25
            );
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer keeps the earlier card and its remembered body lambda.
            composer.skipToGroupEnd();
        }
    }
}
