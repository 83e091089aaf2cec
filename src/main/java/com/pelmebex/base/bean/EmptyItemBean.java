/*
 * Adds no state of its own to IItemBean and only overrides toString, listing fourteen inherited
 * properties in a fixed order.
 */
package com.pelmebex.base.bean;

import com.pelmebex.base.config.DisplayStyle;
import com.pelmebex.base.config.ItemStyle;
import com.pelmebex.base.config.ResourceType;

import androidx.annotation.NonNull;

public final class EmptyItemBean extends IItemBean {
   @Override
   @NonNull
   public String toString() {
      // Each value is read through its getter rather than a field, so any logic in those getters
      // applies to the printed text.
      String id = this.getId();
      String itemId = this.getItemId();
      String title = this.getTitle();
      String text = this.getText();
      String route = this.getRoute();
      String statisticsCount = this.getStatisticsCount();
      ItemStyle uiStyle = this.getUiStyle();
      ResourceType showType = this.getShowType();
      ResourceType fileType = this.getFileType();
      DisplayStyle displayStyle = this.getDisplayStyle();
      String sn = this.getSn();
      String paperSubject = this.getPaperSubject();
      String contentId = this.getContentId();
      String contentType = this.getContentType();
      // String concatenation prints a null property as the text null rather than throwing, so
      // beans with unset fields still print; enum-typed properties print through their own
      // toString.
      return "EmptyItemBean[id=" + id + ", itemId=" + itemId + ", title=" + title + ", text=" + text + ", route=" + route + ", statisticsCount=" + statisticsCount + ", uiStyle=" + uiStyle + ", showType=" + showType + ", fileType=" + fileType + ", displayStyle=" + displayStyle + ", sn=" + sn + ", paperSubject=" + paperSubject + ", contentId=" + contentId + ", contentType=" + contentType + ", ]";
   }
}
