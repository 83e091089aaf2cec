package com.ixrirel.model.device.list;

import codegen.ComponentDefinition;

import components.DeviceBindModule;

import install.ModulesAnnotation;

import internal.SubcomponentMarker;

/**
 * Activity-level subcomponent definition for DeviceListActivity, installing DeviceBindModule.
 */
@ComponentDefinition(topLevelClass = DeviceListActivity.class)
@SubcomponentMarker
@ModulesAnnotation(DeviceBindModule.class)
public interface DeviceListActivityComponent {
  void injectActivity(DeviceListActivity instance);
}
