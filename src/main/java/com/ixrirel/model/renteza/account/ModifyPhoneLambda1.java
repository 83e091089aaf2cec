/*
 * Renders the phone number hint on the modify phone screen. It reads the lg_input_bind_phone_hint
 * string and the base_gray_c0 color, builds a TextStyle from that color and the SpKeys.getSp15
 * size, and passes both to TextKt.c with no modifier. ModifyPhoneComposableSingletons.lambda1
 * wraps the shared instance, and invoke forwards to content.
 */
package com.ixrirel.model.renteza.account;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.ixrirel.model.renteza.R;

import app.keys.SpKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Placeholder text of the phone number field.
 */
public final class ModifyPhoneLambda1 implements Function2 {

  public static final ModifyPhoneLambda1 INSTANCE = new ModifyPhoneLambda1();

  @Composable
  @ComposableTarget(
          applier = "androidx.compose.ui.UiComposable"
  )
  public final void content(Composer $composer, int $changed) {
    // The body is skipped only when the low two bits of $changed equal 2 and the composer is
    // skipping. For example, $changed 6 while skipping gives 2 and skips, while $changed 1 gives 1
    // and runs the body.
    if (((($changed & 3) != 2) || !$composer.getSkipping())) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(183889661, $changed, -1, "com.ixrirel.model.renteza.account.ComposableSingletons$ModifyPhoneScreenKt.lambda-1.<anonymous> (ModifyPhoneScreen.kt:132)");
      }

      String string = StringResources_androidKt.stringResource(R.string.lg_input_bind_phone_hint, $composer, 0);
      long sp15 = SpKeys.getSp15();
      long colorResource = ColorResources_androidKt.colorResource(R.color.base_gray_c0, $composer, 0);
      // Only the color and the font size carry values; every other argument is passed as null or
      // zero.
      TextStyle textStyle = new TextStyle(colorResource, sp15, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
      // Passes null where both code hint lambdas pass fillMaxWidth, together with different
      // trailing flags, so no width modifier is applied here.
      TextKt.c(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 65534);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // Casts the untyped arguments for content and returns Unit, because Function2 must produce a
    // result.
    this.content((Composer)p1, ((Number)p2).intValue());
    return Unit.INSTANCE;
  }
}
