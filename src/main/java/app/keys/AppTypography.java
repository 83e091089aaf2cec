package app.keys;

import androidx.compose.material3.z3;
import androidx.compose.ui.text.b1_2;
import androidx.compose.ui.text.font.c1_2;
import androidx.compose.ui.text.font.l0_2;
import androidx.compose.ui.text.font.w_2;

import o1.c0_2;

import su.NonNull;

public final class AppTypography {
    /**
     * Only the tenth constructor argument is supplied. Every other slot is null and falls back to
     * its default, as selected by the mask argument 32255.
     */
    @NonNull
    public static final z3 typography = new z3(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            new b1_2(
                    0,
                    c0_2.m(16),
                    l0_2.b.getNormal(),
                    null,
                    null,
                    w_2.b.getDefault(),
                    null,
                    c0_2.k(0.50d),
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    c0_2.m(24),
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16645977,
                    null),
            null,
            null,
            null,
            null,
            null,
            32255,
            null);
    /**
     * Returns the same shared instance on every call, so callers must not expect a fresh copy.
     */
    @NonNull
    public static final z3 getTypography() {
        return typography;
    }


}
