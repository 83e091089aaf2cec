/*
 * Integer ids for bindable property names, numbered one by one from 0 with the names in
 * alphabetical order after _all. Data binding code uses ids like these to say which property of an
 * observable changed. Inserting a name moves the number of every name after it, so callers should
 * refer to these fields rather than to literal ints.
 */
package com.pelmebex.projection;

public class BR {
  /**
   * In data binding, id 0 means that all properties changed.
   */
  public static final int _all = 0;

  public static final int code = 1;

  public static final int course = 2;

  public static final int courseEmpty = 3;

  public static final int courseLoading = 4;

  public static final int deviceEmpty = 5;

  public static final int dialog = 6;

  public static final int downloadBean = 7;

  public static final int guidance = 8;

  public static final int guidanceEmpty = 9;

  public static final int guidanceLoading = 10;

  public static final int isAd = 11;

  public static final int isSelected = 12;

  public static final int isSelectionMode = 13;

  public static final int item = 14;

  public static final int modelEmpty = 15;

  public static final int modelLoading = 16;

  public static final int parameter = 17;

  public static final int progress = 18;

  public static final int progressText = 19;

  public static final int result = 20;

  public static final int section = 21;

  public static final int selectedCount = 22;

  public static final int showRight = 23;

  public static final int showRightIcon = 24;

  public static final int showRightText = 25;

  public static final int status = 26;

  public static final int title = 27;

  public static final int titleInclude = 28;

  public static final int totalCount = 29;

  public static final int wifi = 30;
}
