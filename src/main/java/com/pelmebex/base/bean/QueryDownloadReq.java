/*
 * Paging request with page number and page size held as strings; pageSize is fixed at
 * construction, while setPageNum lets one instance move to another page.
 */
package com.pelmebex.base.bean;

import org.jetbrains.annotations.Nullable;

public final class QueryDownloadReq {
  @Nullable
  private String pageNum;
  @Nullable
  private final String pageSize;

  public QueryDownloadReq(@Nullable String pageNum, @Nullable String pageSize) {
    this.pageNum = pageNum;
    this.pageSize = pageSize;
  }

  @Nullable
  public final String getPageNum() {
    return this.pageNum;
  }

  @Nullable
  public final String getPageSize() {
    return this.pageSize;
  }

  public final void setPageNum(@Nullable String pageNum) {
    this.pageNum = pageNum;
  }
}
