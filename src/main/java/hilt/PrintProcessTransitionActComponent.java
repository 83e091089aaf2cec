/*
 * Because of InstallIn(ActivityComponent.class), the activity's component implements this
 * interface, and the single inject method fills PrintProcessTransitionAct's members from the
 * activity-scoped graph and its parents.
 */
package hilt;

import com.pelmebex.bridge.ui.PrintProcessTransitionAct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt_PrintProcessTransitionAct injects {@link PrintProcessTransitionAct}.
 */
@OriginatingElement(topLevelClass = PrintProcessTransitionAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrintProcessTransitionActComponent {
  void inject(PrintProcessTransitionAct printProcessTransitionAct);
}
