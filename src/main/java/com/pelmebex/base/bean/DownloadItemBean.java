/*
 * Holds one download record: identifiers, a URL, display fields, a file size already formatted as
 * text, and a list of component serials. All fields are nullable, and id is the only one with a
 * setter, so everything else is fixed once the eleven-argument constructor runs.
 */
package com.pelmebex.base.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class DownloadItemBean {
   /**
    * Boxed Long, so null means no id has been assigned; unboxing it into a long while it is null
    * throws NullPointerException.
    */
   @Nullable
   private Long id;
   @Nullable
   private final String sn;
   @Nullable
   private final String modelSn;
   @Nullable
   private final String url;
   @Nullable
   private final String modelName;
   @Nullable
   private final String fileSizeStr;
   @Nullable
   private final String fileExt;
   @Nullable
   private final String modelFrom;
   @Nullable
   private final String downloadFrom;
   @Nullable
   private final String modelImg;
   /**
    * The list reference is stored and returned directly, so if the list is mutable, changes made
    * through getComponentSns are seen by every holder of this bean.
    */
   @Nullable
   private final List<String> componentSns;

   /**
    * Nine parameters are Strings in a fixed order, so passing two of them in swapped positions
    * compiles without complaint and silently fills the wrong fields.
    */
   public DownloadItemBean(@Nullable Long id, @Nullable String sn, @Nullable String modelSn, @Nullable String url, @Nullable String modelName, @Nullable String fileSizeStr, @Nullable String fileExt, @Nullable String modelFrom, @Nullable String downloadFrom, @Nullable String modelImg, @Nullable List<String> componentSns) {
      this.id = id;
      this.sn = sn;
      this.modelSn = modelSn;
      this.url = url;
      this.modelName = modelName;
      this.fileSizeStr = fileSizeStr;
      this.fileExt = fileExt;
      this.modelFrom = modelFrom;
      this.downloadFrom = downloadFrom;
      this.modelImg = modelImg;
      this.componentSns = componentSns;
   }

   @Nullable
   public final List<String> getComponentSns() {
      return this.componentSns;
   }

   @Nullable
   public final String getDownloadFrom() {
      return this.downloadFrom;
   }

   @Nullable
   public final String getFileExt() {
      return this.fileExt;
   }

   @Nullable
   public final String getFileSizeStr() {
      return this.fileSizeStr;
   }

   @Nullable
   public final Long getId() {
      return this.id;
   }

   @Nullable
   public final String getModelFrom() {
      return this.modelFrom;
   }

   @Nullable
   public final String getModelImg() {
      return this.modelImg;
   }

   @Nullable
   public final String getModelName() {
      return this.modelName;
   }

   @Nullable
   public final String getModelSn() {
      return this.modelSn;
   }

   @Nullable
   public final String getSn() {
      return this.sn;
   }

   @Nullable
   public final String getUrl() {
      return this.url;
   }

   public final void setId(@Nullable Long id) {
      this.id = id;
   }
}
