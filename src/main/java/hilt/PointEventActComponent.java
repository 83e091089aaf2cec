/*
 * Activity-level Hilt entry point: the activity component implements it, so inject draws on
 * activity-scoped bindings and those of the parent components.
 */
package hilt;

import com.pelmebex.bridge.ui.PointEventAct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt_PointEventAct injects {@link PointEventAct}.
 */
@OriginatingElement(topLevelClass = PointEventAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PointEventActComponent {
  void inject(PointEventAct pointEventAct);
}
