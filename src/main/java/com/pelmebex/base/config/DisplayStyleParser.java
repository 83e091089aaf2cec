/*
 * Maps a string to a DisplayStyle, with VERTICAL as the fallback.
 */
package com.pelmebex.base.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public final class DisplayStyleParser {
   @NonNull
   public static final DisplayStyleParser instance = new DisplayStyleParser();

   @NonNull
   public final DisplayStyle parseDisplayStyle(@Nullable String str) {
      DisplayStyle style;
      // TextUtils.equals is case-sensitive and null-tolerant: only a string equal to HORIZONTAL's
      // toString() gives HORIZONTAL, while null or any other text, including a different letter
      // case, gives VERTICAL.
      if (TextUtils.equals(str, DisplayStyle.HORIZONTAL.toString())) {
         style = DisplayStyle.HORIZONTAL;
      } else {
         style = DisplayStyle.VERTICAL;
      }

      return style;
   }
}
