package app.dialog2;

import com.ixrirel.model.dialog.ModelingProgressDialog;

import component.ApplicationComponent;

import definition.ComponentDefinition;

import marker.SubcomponentMarker;

import modules.ModulesAnnotation;

/**
 * Injector for ModelingProgressDialog's fields; it is built as a subcomponent of
 * ApplicationComponent.
 */
@ComponentDefinition(
        topLevelClass = ModelingProgressDialog.class
)
@SubcomponentMarker
@ModulesAnnotation(ApplicationComponent.class)
public interface ModelingProgressDialogInjector {
    void injectMembers(ModelingProgressDialog instance);

}
