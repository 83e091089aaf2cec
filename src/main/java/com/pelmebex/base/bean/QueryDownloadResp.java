/*
 * Wraps a nullable list of DownloadItemBean records; setRecords stores the given reference as is,
 * so readers must handle both null and empty lists.
 */
package com.pelmebex.base.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class QueryDownloadResp {
  @Nullable
  private List<DownloadItemBean> records;

  public QueryDownloadResp(@Nullable List<DownloadItemBean> records) {
    this.records = records;
  }

  @Nullable
  public final List<DownloadItemBean> getRecords() {
    return this.records;
  }

  public final void setRecords(@Nullable List<DownloadItemBean> records) {
    this.records = records;
  }
}
