/*
 * Gathers int request codes as compile-time constants. Each use is inlined into the calling class,
 * and the constants can serve as switch case labels. A changed value reaches callers only when
 * they are recompiled.
 */
package com.pelmebex.bridge.config;

public final class RequestCode {

  @org.jetbrains.annotations.NotNull
  public static final RequestCode INSTANCE = new RequestCode();
  /**
   * Each value equals the number in its name. A new constant needs a number not used here, or two
   * codes would no longer be distinguishable.
   */
  public static final int CODE_1000 = 1000;
  public static final int CODE_1001 = 1001;
  public static final int CODE_1002 = 1002;
  public static final int CODE_1003 = 1003;
  public static final int CODE_1004 = 1004;
  public static final int CODE_1005 = 1005;
  public static final int CODE_1006 = 1006;
  public static final int CODE_1007 = 1007;
  public static final int CODE_1008 = 1008;
  public static final int CODE_1009 = 1009;
  public static final int CODE_1010 = 1010;
  public static final int CODE_1011 = 1011;
  public static final int CODE_1012 = 1012;
  /**
   * The values jump from 1012 to 1020 here and from 1022 to 1050 below, so the codes do not form
   * one contiguous range.
   */
  public static final int CODE_1020 = 1020;
  public static final int CODE_1021 = 1021;
  public static final int CODE_1022 = 1022;
  public static final int CODE_1050 = 1050;
  public static final int CODE_1051 = 1051;
  public static final int CODE_1052 = 1052;
  public static final int CODE_1053 = 1053;
  public static final int CODE_1054 = 1054;
  public static final int CODE_1055 = 1055;
  public static final int CODE_1056 = 1056;
  public static final int CODE_1057 = 1057;
  public static final int CODE_1058 = 1058;
  public static final int CODE_1059 = 1059;
  public static final int CODE_1060 = 1060;
  public static final int CODE_1061 = 1061;
  public static final int CODE_1062 = 1062;
  public static final int CODE_1070 = 1070;
  public static final int CODE_1080 = 1080;
  public static final int CODE_1100 = 1100;
  public static final int CODE_1120 = 1120;
  public static final int CODE_1130 = 1130;
  public static final int CODE_1131 = 1131;
  public static final int CODE_1140 = 1140;
  public static final int CODE_1141 = 1141;
  public static final int CODE_1142 = 1142;
  public static final int CODE_1143 = 1143;
  /**
   * The last code is 1147, after 1143, so 1144 to 1146 are unused.
   */
  public static final int CODE_1147 = 1147;
}
