/*
 * Creates a set of composable content lambdas once, as fields of a single Kotlin object, and
 * returns them through internal getters so other code in the module can pass the same lambda
 * instances into composition every time. Each field wraps its body with composableLambdaInstance,
 * which binds an integer key to the body and returns a ComposableLambda. The result is cast to the
 * plain function type its callers expect. The getters come in three shapes: functions taking a
 * RowScope receiver, a LazyItemScope receiver, or no receiver, each followed by a Composer and an
 * Int. No field is ever reassigned, so every getter returns one fixed instance for the life of the
 * process.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the composable lambdas of MainActivity and hands them out to the rest of the module.
object `ComposableSingletons$MainActivityKt` {
    /**
     * Returns the field declared just below it. The getter can sit above the field because its
     * body runs only when called, and by then the object's initializer has already filled every
     * field. Reading a stored value, rather than building a lambda at the call site, means each
     * recomposition of a caller hands the same reference to its slot, so Compose can see the
     * argument as unchanged and skip that slot.
     */
    internal fun `getLambda$1261310167`(): Function3<RowScope, Composer?, Int, Unit> = lambda1261310167
    /**
     * composableLambdaInstance takes the key 1261310167, the tracked flag false and the body. With
     * tracking off, the lambda records no recompose scopes of its own, which fits a body that
     * reads no state and whose output never changes. The body ignores its RowScope receiver, bound
     * to _, and only emits a Text with a fixed label, so every call draws the same content. The
     * trailing cast changes only the static type: ComposableLambda implements Function3, and
     * generic arguments are erased at runtime, so nothing beyond that interface is checked.
     */
    private val lambda1261310167 = composableLambdaInstance(1261310167, false, @Composable { _: RowScope ->
        Text(
            "Try again"
        )
    }) as Function3<RowScope, Composer?, Int, Unit>
    /**
     * Getters with RowScope as the first type argument are meant to be invoked as row content. The
     * caller supplies the RowScope receiver, its current Composer and the Int flag word, in that
     * order, matching slots such as a Row's content lambda or a Material3 Button's content.
     */
    internal fun `getLambda$_1026386606`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1026386606
    internal fun `getLambda$_1028272150`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1028272150
    /**
     * LazyItemScope getters are shaped for the content lambda of an item in a lazy list. Invoking
     * one needs a LazyItemScope value, which a lazy list provides when it composes an item block.
     */
    internal fun `getLambda$_1064467910`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1064467910
    internal fun `getLambda$_1074238471`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1074238471
    internal fun `getLambda$_1084009032`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1084009032
    internal fun `getLambda$_1093779593`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1093779593
    internal fun `getLambda$_1113320715`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1113320715
    internal fun `getLambda$_1123091276`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1123091276
    internal fun `getLambda$_1132634602`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1132634602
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
    internal fun `getLambda$_1378927018`(): Function2<Composer?, Int, Unit> = lambda_1378927018
    internal fun `getLambda$_1422025277`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1422025277
    internal fun `getLambda$_145723079`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_145723079
    internal fun `getLambda$_1470263713`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1470263713
    internal fun `getLambda$_1492981785`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1492981785
    internal fun `getLambda$_1552331370`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1552331370
    internal fun `getLambda$_155493640`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_155493640
    internal fun `getLambda$_1576837142`(): Function2<Composer?, Int, Unit> = lambda_1576837142
    internal fun `getLambda$_1596553373`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1596553373
    internal fun `getLambda$_1648117314`(): Function2<Composer?, Int, Unit> = lambda_1648117314
    internal fun `getLambda$_1650699387`(): Function2<Composer?, Int, Unit> = lambda_1650699387
    internal fun `getLambda$_165264201`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_165264201
    internal fun `getLambda$_1701068095`(): Function2<Composer?, Int, Unit> = lambda_1701068095
    internal fun `getLambda$_1733546322`(): Function2<Composer?, Int, Unit> = lambda_1733546322
    /**
     * As with the pair shown at the top, the number in each getter's name matches the name of the
     * field it returns. Renaming or removing a field therefore means changing the matching getter
     * in step, or the getter no longer compiles.
     */
    internal fun `getLambda$_1740572815`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1740572815
    internal fun `getLambda$_175034762`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_175034762
    internal fun `getLambda$_1752795551`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1752795551
    internal fun `getLambda$_179282874`(): Function2<Composer?, Int, Unit> = lambda_179282874
    internal fun `getLambda$_1800332151`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1800332151
    internal fun `getLambda$_1816754457`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1816754457
    internal fun `getLambda$_1863106203`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_1863106203
    internal fun `getLambda$_1871505316`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1871505316
    internal fun `getLambda$_1872840217`(): Function2<Composer?, Int, Unit> = lambda_1872840217
    internal fun `getLambda$_1874234110`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1874234110
    internal fun `getLambda$_1914275288`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1914275288
    internal fun `getLambda$_1938165379`(): Function2<Composer?, Int, Unit> = lambda_1938165379
    internal fun `getLambda$_1951004705`(): Function2<Composer?, Int, Unit> = lambda_1951004705
    internal fun `getLambda$_1956222851`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1956222851
    internal fun `getLambda$_1956563522`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1956563522
    internal fun `getLambda$_1958707342`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1958707342
    internal fun `getLambda$_1988731619`(): Function3<RowScope, Composer?, Int, Unit> = lambda_1988731619
    internal fun `getLambda$_2001376561`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2001376561
    internal fun `getLambda$_2030540364`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2030540364
    internal fun `getLambda$_2043401937`(): Function2<Composer?, Int, Unit> = lambda_2043401937
    internal fun `getLambda$_2058921077`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2058921077
    internal fun `getLambda$_2061674418`(): Function2<Composer?, Int, Unit> = lambda_2061674418
    internal fun `getLambda$_2126053081`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2126053081
    internal fun `getLambda$_2126691363`(): Function2<Composer?, Int, Unit> = lambda_2126691363
    internal fun `getLambda$_2143066432`(): Function3<RowScope, Composer?, Int, Unit> = lambda_2143066432
    internal fun `getLambda$_216814886`(): Function2<Composer?, Int, Unit> = lambda_216814886
    internal fun `getLambda$_254854950`(): Function3<RowScope, Composer?, Int, Unit> = lambda_254854950
    internal fun `getLambda$_299384877`(): Function2<Composer?, Int, Unit> = lambda_299384877
    internal fun `getLambda$_343261843`(): Function3<RowScope, Composer?, Int, Unit> = lambda_343261843
    internal fun `getLambda$_36357322`(): Function2<Composer?, Int, Unit> = lambda_36357322
    internal fun `getLambda$_38389782`(): Function3<RowScope, Composer?, Int, Unit> = lambda_38389782
    internal fun `getLambda$_392136300`(): Function3<RowScope, Composer?, Int, Unit> = lambda_392136300
    internal fun `getLambda$_467842639`(): Function2<Composer?, Int, Unit> = lambda_467842639
    internal fun `getLambda$_493302084`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_493302084
    internal fun `getLambda$_509625465`(): Function2<Composer?, Int, Unit> = lambda_509625465
    internal fun `getLambda$_526734382`(): Function2<Composer?, Int, Unit> = lambda_526734382
    internal fun `getLambda$_535554700`(): Function2<Composer?, Int, Unit> = lambda_535554700
    internal fun `getLambda$_637822122`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_637822122
    internal fun `getLambda$_661788199`(): Function2<Composer?, Int, Unit> = lambda_661788199
    internal fun `getLambda$_694753462`(): Function2<Composer?, Int, Unit> = lambda_694753462
    internal fun `getLambda$_713338453`(): Function3<RowScope, Composer?, Int, Unit> = lambda_713338453
    internal fun `getLambda$_73067922`(): Function2<Composer?, Int, Unit> = lambda_73067922
    internal fun `getLambda$_777108205`(): Function3<RowScope, Composer?, Int, Unit> = lambda_777108205
    internal fun `getLambda$_803519201`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_803519201
    internal fun `getLambda$_839498091`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_839498091
    internal fun `getLambda$_852716988`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_852716988
    internal fun `getLambda$_8735162`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_8735162
    internal fun `getLambda$_920889529`(): Function2<Composer?, Int, Unit> = lambda_920889529
    internal fun `getLambda$_930577175`(): Function3<RowScope, Composer?, Int, Unit> = lambda_930577175
    internal fun `getLambda$_953890287`(): Function3<RowScope, Composer?, Int, Unit> = lambda_953890287
    internal fun `getLambda$_961140196`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_961140196
    internal fun `getLambda$_961893635`(): Function3<RowScope, Composer?, Int, Unit> = lambda_961893635
    internal fun `getLambda$_975988500`(): Function2<Composer?, Int, Unit> = lambda_975988500
    internal fun `getLambda$_976489826`(): Function3<RowScope, Composer?, Int, Unit> = lambda_976489826
    internal fun `getLambda$_988920439`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda_988920439
    /**
     * These getters follow the same pattern as the ones above: a single field read with no
     * allocation and no branch. Calling one during every recomposition costs the same as calling
     * it once.
     */
    internal fun `getLambda$1034872692`(): Function3<RowScope, Composer?, Int, Unit> = lambda1034872692
    internal fun `getLambda$1118129278`(): Function3<RowScope, Composer?, Int, Unit> = lambda1118129278
    internal fun `getLambda$1121702454`(): Function2<Composer?, Int, Unit> = lambda1121702454
    internal fun `getLambda$1155246472`(): Function2<Composer?, Int, Unit> = lambda1155246472
    internal fun `getLambda$1199866942`(): Function2<Composer?, Int, Unit> = lambda1199866942
    internal fun `getLambda$1274040838`(): Function3<RowScope, Composer?, Int, Unit> = lambda1274040838
    internal fun `getLambda$1281413691`(): Function3<RowScope, Composer?, Int, Unit> = lambda1281413691
    internal fun `getLambda$1317768869`(): Function3<RowScope, Composer?, Int, Unit> = lambda1317768869
    internal fun `getLambda$1421180173`(): Function3<RowScope, Composer?, Int, Unit> = lambda1421180173
    internal fun `getLambda$1424589845`(): Function2<Composer?, Int, Unit> = lambda1424589845
    internal fun `getLambda$1424607946`(): Function2<Composer?, Int, Unit> = lambda1424607946
    internal fun `getLambda$1483105689`(): Function3<RowScope, Composer?, Int, Unit> = lambda1483105689
    internal fun `getLambda$1490143010`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1490143010
    internal fun `getLambda$1510775289`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1510775289
    internal fun `getLambda$1592266485`(): Function2<Composer?, Int, Unit> = lambda1592266485
    internal fun `getLambda$1622955437`(): Function2<Composer?, Int, Unit> = lambda1622955437
    internal fun `getLambda$1662799400`(): Function2<Composer?, Int, Unit> = lambda1662799400
    internal fun `getLambda$174240883`(): Function2<Composer?, Int, Unit> = lambda174240883
    internal fun `getLambda$1745722205`(): Function2<Composer?, Int, Unit> = lambda1745722205
    internal fun `getLambda$1765719402`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1765719402
    internal fun `getLambda$1885397498`(): Function3<RowScope, Composer?, Int, Unit> = lambda1885397498
    internal fun `getLambda$1910686749`(): Function2<Composer?, Int, Unit> = lambda1910686749
    internal fun `getLambda$1916199319`(): Function3<RowScope, Composer?, Int, Unit> = lambda1916199319
    internal fun `getLambda$1948568197`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1948568197
    internal fun `getLambda$1948782912`(): Function3<RowScope, Composer?, Int, Unit> = lambda1948782912
    internal fun `getLambda$1970190798`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1970190798
    internal fun `getLambda$1989731920`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda1989731920
    internal fun `getLambda$2019043603`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda2019043603
    internal fun `getLambda$2128028756`(): Function3<RowScope, Composer?, Int, Unit> = lambda2128028756
    internal fun `getLambda$223725959`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda223725959
    internal fun `getLambda$230024688`(): Function3<RowScope, Composer?, Int, Unit> = lambda230024688
    internal fun `getLambda$235114404`(): Function2<Composer?, Int, Unit> = lambda235114404
    internal fun `getLambda$252326749`(): Function3<RowScope, Composer?, Int, Unit> = lambda252326749
    internal fun `getLambda$265140736`(): Function3<RowScope, Composer?, Int, Unit> = lambda265140736
    internal fun `getLambda$356132791`(): Function3<RowScope, Composer?, Int, Unit> = lambda356132791
    internal fun `getLambda$370851257`(): Function3<RowScope, Composer?, Int, Unit> = lambda370851257
    /**
     * Each lazy-item lambda is one fixed instance, so reusing it for several items makes them all
     * show identical content. It cannot vary per item, because it receives no index or item value,
     * only the LazyItemScope.
     */
    internal fun `getLambda$40877164`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda40877164
    internal fun `getLambda$457819182`(): Function3<RowScope, Composer?, Int, Unit> = lambda457819182
    internal fun `getLambda$487206049`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda487206049
    internal fun `getLambda$505116960`(): Function2<Composer?, Int, Unit> = lambda505116960
    internal fun `getLambda$514887521`(): Function2<Composer?, Int, Unit> = lambda514887521
    internal fun `getLambda$534428643`(): Function2<Composer?, Int, Unit> = lambda534428643
    internal fun `getLambda$607292783`(): Function3<RowScope, Composer?, Int, Unit> = lambda607292783
    internal fun `getLambda$63744978`(): Function3<RowScope, Composer?, Int, Unit> = lambda63744978
    internal fun `getLambda$658893946`(): Function2<Composer?, Int, Unit> = lambda658893946
    internal fun `getLambda$708756293`(): Function3<RowScope, Composer?, Int, Unit> = lambda708756293
    internal fun `getLambda$716406297`(): Function3<RowScope, Composer?, Int, Unit> = lambda716406297
    internal fun `getLambda$726697503`(): Function3<RowScope, Composer?, Int, Unit> = lambda726697503
    internal fun `getLambda$754997564`(): Function2<Composer?, Int, Unit> = lambda754997564
    internal fun `getLambda$776386900`(): Function2<Composer?, Int, Unit> = lambda776386900
    internal fun `getLambda$781566301`(): Function3<LazyItemScope, Composer?, Int, Unit> = lambda781566301
    internal fun `getLambda$790096435`(): Function3<RowScope, Composer?, Int, Unit> = lambda790096435
    /**
     * Like every getter here, this reads a field of the object, so the first call to any getter
     * runs the object's initializer, which builds every lambda instance at once. Later calls from
     * any thread see the same fully built fields, because the JVM finishes class initialization
     * before other threads can use the class.
     */
    internal fun `getLambda$946147676`(): Function2<Composer?, Int, Unit> = lambda946147676
}
