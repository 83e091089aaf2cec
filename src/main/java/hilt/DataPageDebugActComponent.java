/*
 * Installed in ActivityComponent, so the activity's component implements this interface and inject
 * can supply activity-scoped bindings as well as those of parent components.
 */
package hilt;

import com.pelmebex.bridge.ui.DataPageDebugAct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt_DataPageDebugAct injects {@link DataPageDebugAct}.
 */
@OriginatingElement(topLevelClass = DataPageDebugAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DataPageDebugActComponent {
  /**
   * Called once with the activity instance; it fills the activity's injected members from the
   * activity component's graph.
   */
  void inject(DataPageDebugAct dataPageDebugAct);
}
