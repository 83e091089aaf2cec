/*
 * The activity's component implements this interface because of
 * InstallIn(ActivityComponent.class), so injectModelToolKitAct supplies activity-scoped bindings
 * and those of parent components.
 */
package injector;

import com.ixrirel.model.model.modeling.ModelToolKitAct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry used by {@code Hilt_ModelToolKitAct} to inject {@link ModelToolKitAct}.
 */
@OriginatingElement(topLevelClass = ModelToolKitAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModelToolKitActInjector {
  void injectModelToolKitAct(ModelToolKitAct modelToolKitAct);
}
