/*
 * Member-injection hook for CommonVideoProjectionAct, installed in the activity component.
 * ActivitySubcomponent implements it, so the activity can reach its inject method through its
 * component.
 */
package com.ixrirel.model.course;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonVideoProjectionAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CommonVideoProjectionActInjector {
  void injectCommonVideoProjectionAct(CommonVideoProjectionAct activity);
}
