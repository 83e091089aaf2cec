package app.device2;

import com.ixrirel.model.device.DeviceBindGuideActivity;

import codegen.ComponentDefinition;

import entrypoint.SubcomponentMarker;

import modules.ModulesAnnotation;

import component.DeviceBindModule;

/**
 * Declares the injector component for the bind guide activity, with the bind module installed.
 */
@ComponentDefinition(topLevelClass = DeviceBindGuideActivity.class)
@SubcomponentMarker
@ModulesAnnotation(DeviceBindModule.class)
public interface DeviceBindGuideInjector {

    /**
     * Fills the activity's injected fields.
     */
    public void inject(DeviceBindGuideActivity v);
}
