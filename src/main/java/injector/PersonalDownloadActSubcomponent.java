/*
 * Despite its name this is an entry point, not a subcomponent: the activity component implements
 * it, and inject fills PersonalDownloadAct from the activity-scoped graph.
 */
package injector;

import com.ixrirel.model.personal.download.PersonalDownloadAct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry used by {@code Hilt_PersonalDownloadAct} to inject {@link PersonalDownloadAct}.
 */
@OriginatingElement(topLevelClass = PersonalDownloadAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PersonalDownloadActSubcomponent {
  void inject(PersonalDownloadAct personalDownloadAct);
}
