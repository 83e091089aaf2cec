/*
 * Holds int constants: MODE_ONE is 1, MODE_TWO is 2, MODE_THREE is 3 and FLAGS_DEFAULT is 33.
 */
package app.util;

import androidx.annotation.NonNull;

public final class Flags {
    public static final int MODE_ONE = 2 - 1;
    public static final int MODE_TWO = 3 - 1;
    public static final int MODE_THREE = 4 - 1;
    @NonNull
    public static final Flags INSTANCE = new Flags();
    public static final int FLAGS_DEFAULT = 8 - 8 + 64 - 31;

}
