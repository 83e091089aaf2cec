/*
 * Holds one Compose lambda that is created once as a static and exposed through a getter; its body
 * emits nothing but optional trace events. composableLambdaInstance wraps EmptyLambda.INSTANCE
 * under the same integer key that its trace event uses. The untyped invoke of EmptyLambda unboxes
 * its arguments and forwards them to the typed invoke.
 */
package com.ixrirel.model.device.guide.connect;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.annotation.NonNull;

public final class WifiSelectBottomSheetComposables {
   @NonNull
   public static final WifiSelectBottomSheetComposables INSTANCE = new WifiSelectBottomSheetComposables();
   @NonNull
   public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1017795116, false, WifiSelectBottomSheetComposables.EmptyLambda.INSTANCE);

   @NonNull
   public final Function2<Composer, Integer, Unit> getLambda_1$work_device_release() {
      return lambda1;
   }

   /** Composable body from WifiSelectBottomSheet.kt:40; it only emits trace events. */
   public static final class EmptyLambda implements Function2 {
      public static final EmptyLambda INSTANCE = new EmptyLambda();

      @Composable
      @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
      public final void invoke(Composer $composer, int $changed) {
         // The low two bits of $changed combine with the composer's skipping state to choose a
         // branch. With $changed 2 and getSkipping() true, the else branch calls skipToGroupEnd.
         // With $changed 0, or with skipping false, the body runs.
         if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // Start and end are each guarded by isTraceInProgress, so nothing is recorded when
            // tracing is off. No content lies between them, so the body does no other work.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1017795116, $changed, -1, "com.ixrirel.model.device.guide.connect.ComposableSingletons$WifiSelectBottomSheetKt.lambda-1.<anonymous> (WifiSelectBottomSheet.kt:40)");
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         // Generic Function2 entry point. The boxed changed value is read through
         // Number.intValue(), and Unit.INSTANCE is returned as the Kotlin function type requires.
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }
}
