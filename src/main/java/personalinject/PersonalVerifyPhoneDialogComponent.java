/*
 * Because of InstallIn(FragmentComponent.class), the dialog's fragment component implements this
 * interface. The single inject method can therefore supply fragment-scoped bindings as well as
 * activity and application ones.
 */
package personalinject;

import com.ixrirel.model.personal.widgets.PersonalVerifyPhoneDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry used by {@code Hilt_PersonalVerifyPhoneDialog} to inject
 * {@link PersonalVerifyPhoneDialog}.
 */
@OriginatingElement(topLevelClass = PersonalVerifyPhoneDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PersonalVerifyPhoneDialogComponent {
  void injectPersonalVerifyPhoneDialog(PersonalVerifyPhoneDialog personalVerifyPhoneDialog);
}
