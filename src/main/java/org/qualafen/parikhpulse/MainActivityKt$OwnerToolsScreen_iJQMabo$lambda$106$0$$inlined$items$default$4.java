package org.qualafen.parikhpulse;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.qualafen.parikhpulse.data.AdminMetric;

/**
 * Each element of items is a list of AdminMetric. It is drawn as one Row of cards of equal weight,
 * using the shared accent.
 */
public final class MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$4 implements Function4 {
    final List items;
    final long accent;

    public MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$4(List items, long accent) {
        this.items = items;
        this.accent = accent;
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
        if ((changed & 0x6) == 0) {
            dirty |= composer.changed(itemScope) ? 0x4 : 0x2;
        }
        // The index's 0x30 bits are filled in from the composer only when the caller left them
        // zero.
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
            // The element is read as a raw List. The loop below casts each entry to AdminMetric,
            // so entries of any other type throw ClassCastException.
            List pair = (List) items.get(index);
            composer.startReplaceGroup(1548881699);
            ComposerKt.sourceInformation(composer, "CN(pair)*1289@112855L629:MainActivity.kt#fkmypu");

            // Inlined Row(modifier = fillMaxWidth, horizontalArrangement = spacedBy(10.dp), verticalAlignment = Top)
            Modifier rowModifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null);
            Arrangement.Horizontal arrangement = (Arrangement.Horizontal) Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(10));
            ComposerKt.sourceInformationMarkerStart(composer, 844473419,
                    "CC(Row)N(modifier,horizontalArrangement,verticalAlignment,content)99@5125L58,100@5188L131:Row.kt#2w3rfo");
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion_2.getTop(), composer, 6);
            ComposerKt.sourceInformationMarkerStart(composer, -1159599143,
                    "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh");
            // The node stores this hash. Long.hashCode folds the 64-bit composite key into an int.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion_2.getConstructor();
            ComposerKt.sourceInformationMarkerStart(composer, -553112988,
                    "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp");
            // An invalid applier is reported before any node is created or reused.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created. Later passes reuse the existing
            // node and only refresh its properties below.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion_2.getSetResolvedCompositionLocals());
            // init only applies while the node is being inserted. set applies whenever the value
            // differs from the stored one.
            Updater.init_impl_2(updater, compositeKeyHash, ComposeUiNode.Companion_2.getSetCompositeKeyHash());
            Updater.reconcile_impl(updater, ComposeUiNode.Companion_2.getApplyOnDeactivatedNodeAssertion());
            Updater.set_impl_2(updater, materializedModifier, ComposeUiNode.Companion_2.getSetModifier());
            ComposerKt.sourceInformationMarkerStart(composer, 1456264949, "C101@5233L9:Row.kt#2w3rfo");
            RowScope rowScope = (RowScope) RowScopeInstance.INSTANCE;
            ComposerKt.sourceInformationMarkerStart(composer, -1551079907, "C:MainActivity.kt#fkmypu");

            // The cards sit in their own group, so a change in how many metrics are drawn stays
            // inside it.
            composer.startReplaceGroup(1889627920);
            ComposerKt.sourceInformation(composer, "*1290@113109L11,1290@113067L62,1290@113131L284,1290@112984L431");
            // An empty pair leaves the row with no cards. Its size is not 1, so it gets no spacer
            // either.
            for (AdminMetric metric : (List<AdminMetric>) pair) {
                // Every card has weight 1, so n metrics split the row into n equal parts with
                // 10.dp gaps. Two metrics each take half the width, less one gap.
                CardKt.Card(
                        RowScope.weight$default(rowScope, (Modifier) Modifier.Companion_2, 1.0F, false, 2, null),
                        (Shape) RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)),
                        CardDefaults.INSTANCE.cardColors_ro_MJ88(
                                MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(),
                                0L, 0L, 0L, composer, CardDefaults.$stable << 12, 14),
                        null,
                        null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(
                                1828352845,
                                true,
                                new MainActivityKt$OwnerToolsScreen$2$1$9$1$1$1(metric, accent),
                                composer,
                                0x36),
                        composer,
                        196608,
                        24
                );
            }
            composer.endReplaceGroup();
            // A lone metric is padded with a spacer so it keeps half the row width.
            if (pair.size() == 1) {
                composer.startReplaceGroup(1889643810);
                ComposerKt.sourceInformation(composer, "1293@113455L27");
                SpacerKt.Spacer(RowScope.weight$default(rowScope, (Modifier) Modifier.Companion_2, 1.0F, false, 2, null), composer, 0);
            } else {
                // An empty group with its own key keeps the group structure the same shape when no
                // spacer is drawn.
                composer.startReplaceGroup(-1663133221);
            }
            // A single endReplaceGroup closes whichever branch group was opened above.
            composer.endReplaceGroup();

            // Markers close innermost first: the two opened inside the node, then endNode, then
            // the ReusableComposeNode, Layout and Row markers.
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            composer.endNode();
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // This closes the replace group opened for this pair, after the node and all markers.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When neither the scope nor the index changed, the existing row and its cards are
            // kept.
            composer.skipToGroupEnd();
        }
    }
}
