/*
 * Contract for an object carrying a non-null name and tag, each with a getter and setter.
 */
package com.pelmebex.base.bean;

import androidx.annotation.NonNull;

public interface ITabItem {
  @NonNull
  public String getName();

  @NonNull
  public String getTag();

  void setName( @NonNull String name);

  void setTag( @NonNull String tag);
}
