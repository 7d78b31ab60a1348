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

import org.qualafen.parikhpulse.data.AppointmentSlot;

/**
 * Each row shows one AppointmentSlot in a card. The captured scope, context, accent and state
 * holders go unchanged to the card body.
 */
public final class MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$32 implements Function4 {
    final List items;
    final CoroutineScope coroutineScope;
    final Context context;
    final long accent;
    final MutableState ownerSlots;
    final MutableState bookingBusy;
    final MutableState availabilityMessage;

    public MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$32(List items,
            CoroutineScope coroutineScope, Context context, long accent, MutableState ownerSlots,
            MutableState bookingBusy, MutableState availabilityMessage) {
        this.items = items;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.accent = accent;
        this.ownerSlots = ownerSlots;
        this.bookingBusy = bookingBusy;
        this.availabilityMessage = availabilityMessage;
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
        // The 0x6 bits tell whether the caller already knows if itemScope changed. Only when they
        // are zero is the composer asked. For example, changed = 0 and an unchanged scope gives
        // dirty = 0x2.
        if ((changed & 0x6) == 0) {
            dirty |= composer.changed(itemScope) ? 0x4 : 0x2;
        }
        // Index uses the 0x30 bits the same way, setting 0x20 when it changed and 0x10 when it did
        // not.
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
            // Every element of items must be an AppointmentSlot, or this cast throws
            // ClassCastException. The index must also lie within items.
            AppointmentSlot slot = (AppointmentSlot) items.get(index);
            // This group must be closed by endReplaceGroup before the trace ends, so the slot
            // table stays balanced.
            composer.startReplaceGroup(1725625027);
            ComposerKt.sourceInformation(composer, "CN(slot)*1364@121437L11,1364@121397L60,1364@121458L827,1364@121340L945:MainActivity.kt#fkmypu");
            CardKt.Card(
                    null,
                    (Shape) RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(14)),
                    CardDefaults.INSTANCE.cardColors_ro_MJ88(
                            MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(),
                            0L, 0L, 0L, composer, CardDefaults.$stable << 12, 14),
                    null,
                    null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            150523585,
                            true,
                            new MainActivityKt$OwnerToolsScreen$2$1$26$1(slot, coroutineScope, context, accent, ownerSlots, bookingBusy, availabilityMessage),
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
            // Nothing relevant changed, so the card emitted last time is kept without recomposing
            // it.
            composer.skipToGroupEnd();
        }
    }
}
