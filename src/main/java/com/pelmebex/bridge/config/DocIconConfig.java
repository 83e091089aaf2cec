/*
 * Holds two static int-keyed tables that map document-type keys to mipmap icon ids. Both are
 * filled once in the static initializer, and the getters return the same mutable arrays as the
 * fields.
 */
package com.pelmebex.bridge.config;

import android.util.SparseIntArray;

import com.pelmebex.bridge.R;

public final class DocIconConfig {
  @org.jetbrains.annotations.NotNull
  public static final DocIconConfig INSTANCE;
  /**
   * Key 0 of the V2 table, which gives it one entry below the 1 to 6 range that both tables use.
   */
  public static final int DOC2_MEDIA_TYPE_PNG = 0;
  @org.jetbrains.annotations.NotNull
  public static final SparseIntArray DOC_TYPE_ICON_ENCRYPTED;
  @org.jetbrains.annotations.NotNull
  public static final SparseIntArray DOC_TYPE_ICON_ENCRYPTED_V2;

  public final int getDOC2_MEDIA_TYPE_PNG() {
    return DOC2_MEDIA_TYPE_PNG;
  }

  @org.jetbrains.annotations.NotNull
  public final SparseIntArray getDOC_TYPE_ICON_ENCRYPTED() {
    return DOC_TYPE_ICON_ENCRYPTED;
  }


  @org.jetbrains.annotations.NotNull
  public final SparseIntArray getDOC_TYPE_ICON_ENCRYPTED_V2() {
    return DOC_TYPE_ICON_ENCRYPTED_V2;
  }

  static {
    INSTANCE = new DocIconConfig();
    DOC_TYPE_ICON_ENCRYPTED = new SparseIntArray();
    DOC_TYPE_ICON_ENCRYPTED_V2 = new SparseIntArray();
    // The first table has no key 0 or 5, so SparseIntArray.get(5) returns 0 rather than an icon
    // unless a default is passed.
    DOC_TYPE_ICON_ENCRYPTED.put(1, com.pelmebex.base.R.mipmap.base_icon_ppt);
    DOC_TYPE_ICON_ENCRYPTED.put(2, com.pelmebex.base.R.mipmap.base_icon_doc);
    DOC_TYPE_ICON_ENCRYPTED.put(3, com.pelmebex.base.R.mipmap.base_icon_excel);
    DOC_TYPE_ICON_ENCRYPTED.put(4, com.pelmebex.base.R.mipmap.base_icon_pdf);
    DOC_TYPE_ICON_ENCRYPTED.put(6, com.pelmebex.base.R.mipmap.base_icon_text);
    // SparseIntArray keeps its keys sorted, so the unsorted order of these puts has no effect. Key
    // 2 maps to a word icon here but to a doc icon in the first table.
    DOC_TYPE_ICON_ENCRYPTED_V2.put(1, R.mipmap.bd_icon_ppt);
    DOC_TYPE_ICON_ENCRYPTED_V2.put(4, R.mipmap.bd_icon_pdf);
    DOC_TYPE_ICON_ENCRYPTED_V2.put(3, R.mipmap.bd_icon_excel);
    DOC_TYPE_ICON_ENCRYPTED_V2.put(6, R.mipmap.bd_icon_txt);
    DOC_TYPE_ICON_ENCRYPTED_V2.put(2, R.mipmap.bd_icon_word);
    DOC_TYPE_ICON_ENCRYPTED_V2.put(5, R.mipmap.bd_icon_unknown);
    DOC_TYPE_ICON_ENCRYPTED_V2.put(DOC2_MEDIA_TYPE_PNG, R.mipmap.bd_icon_png);
  }
}
