package app.dialog2;

import com.ixrirel.model.dialog.ModelingProgressDialog;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

/**
 * Injector for ModelingProgressDialog's fields; it is built as a subcomponent of
 * SingletonComponent.
 */
@OriginatingElement(
        topLevelClass = ModelingProgressDialog.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ModelingProgressDialogInjector {
    void injectMembers(ModelingProgressDialog instance);

}
