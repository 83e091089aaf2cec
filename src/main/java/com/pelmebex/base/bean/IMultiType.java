/*
 * Declares a single method through which an implementer reports an integer item type.
 */
package com.pelmebex.base.bean;

public interface IMultiType {
  int getItemType();
}
