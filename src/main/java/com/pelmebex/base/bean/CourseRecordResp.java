/*
 * Wraps a nullable list of course records; the setter stores the given list reference as is, so
 * callers must handle a null list as well as an empty one.
 */
package com.pelmebex.base.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CourseRecordResp {
   @Nullable
   private List<CourseRecord> records;

   public CourseRecordResp(@Nullable List<CourseRecord> records) {
      this.records = records;
   }

   @Nullable
   public final List<CourseRecord> getRecords() {
      return this.records;
   }

   public final void setRecords(@Nullable List<CourseRecord> records) {
      this.records = records;
   }
}
