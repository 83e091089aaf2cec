/*
 * Gathers integer status code constants that are referenced statically, and the shared instance
 * holds no state. Together the constants cover -1 to -43 and 1 to 23 with no gaps and no repeats,
 * plus one large value; zero is not defined.
 */
package com.pelmebex.base.config;

import androidx.annotation.NonNull;

public final class StatusCodes {
     /**
      * This run continues the negative sequence that ends at CODE_NEG_28 further down, so a new
      * negative code that keeps the sequence unbroken would be -44.
      */
     public static final int CODE_NEG_29 = -29;
     public static final int CODE_NEG_30 = -30;
     public static final int CODE_NEG_31 = -31;
     public static final int CODE_NEG_32 = -32;
     public static final int CODE_NEG_33 = -33;
     public static final int CODE_NEG_34 = -34;
     public static final int CODE_NEG_35 = -35;
     public static final int CODE_NEG_36 = -36;
     public static final int CODE_NEG_37 = -37;
     public static final int CODE_NEG_38 = -38;
     public static final int CODE_NEG_39 = -39;
     public static final int CODE_NEG_40 = -40;
     public static final int CODE_NEG_41 = -41;
     public static final int CODE_NEG_42 = -42;
     public static final int CODE_NEG_43 = -43;
     /**
      * Equals Integer.MAX_VALUE minus 23, so adding CODE_POS_23 gives exactly 2147483647; adding
      * any value above 23 overflows int and wraps to a negative number.
      */
     public static final int CODE_LARGE_OFFSET = 2147483624;
     /**
      * Declared between groups of constants, but static final int constants are compile-time
      * values, so declaration order does not affect their availability.
      */
     @NonNull
   public static final StatusCodes instance = new StatusCodes();

     /**
      * Positive codes run from 1 to 23, and each constant's name ends in its own value.
      */
     public static final int CODE_POS_1 = 1;
     public static final int CODE_POS_2 = 2;
     public static final int CODE_POS_3 = 3;
     public static final int CODE_POS_4 = 4;
     public static final int CODE_POS_5 = 5;
     public static final int CODE_POS_6 = 6;
     public static final int CODE_POS_7 = 7;
     public static final int CODE_POS_8 = 8;
     public static final int CODE_POS_9 = 9;
     public static final int CODE_POS_10 = 10;
     public static final int CODE_POS_11 = 11;
     public static final int CODE_POS_12 = 12;
     public static final int CODE_POS_13 = 13;
     public static final int CODE_POS_14 = 14;
     public static final int CODE_POS_15 = 15;
     public static final int CODE_POS_16 = 16;
     public static final int CODE_POS_17 = 17;
     public static final int CODE_POS_18 = 18;
     public static final int CODE_POS_19 = 19;
     public static final int CODE_POS_20 = 20;
     public static final int CODE_POS_21 = 21;
     public static final int CODE_POS_22 = 22;
     public static final int CODE_POS_23 = 23;
     /**
      * Negative codes from -1 to -28; these and the run from -29 above are all distinct.
      */
     public static final int CODE_NEG_1 = -1;
     public static final int CODE_NEG_2 = -2;
     public static final int CODE_NEG_3 = -3;
     public static final int CODE_NEG_4 = -4;
     public static final int CODE_NEG_5 = -5;
     public static final int CODE_NEG_6 = -6;
     public static final int CODE_NEG_7 = -7;
     public static final int CODE_NEG_8 = -8;
     public static final int CODE_NEG_9 = -9;
     public static final int CODE_NEG_10 = -10;
     public static final int CODE_NEG_11 = -11;
     public static final int CODE_NEG_12 = -12;
     public static final int CODE_NEG_13 = -13;
     public static final int CODE_NEG_14 = -14;
     public static final int CODE_NEG_15 = -15;
     public static final int CODE_NEG_16 = -16;
     public static final int CODE_NEG_17 = -17;
     public static final int CODE_NEG_18 = -18;
     public static final int CODE_NEG_19 = -19;
     public static final int CODE_NEG_20 = -20;
     public static final int CODE_NEG_21 = -21;
     public static final int CODE_NEG_22 = -22;
     public static final int CODE_NEG_23 = -23;
     public static final int CODE_NEG_24 = -24;
     public static final int CODE_NEG_25 = -25;
     public static final int CODE_NEG_26 = -26;
     public static final int CODE_NEG_27 = -27;
     public static final int CODE_NEG_28 = -28;
}
