package verify.inject;

import com.ixrirel.model.renteza.verify.BlockPuzzleTransparentAct;

import codegen.ComponentDefinition;

import entry.SubcomponentMarker;

import meta.scope.DeviceBindModule;

import install.ModulesAnnotation;

/**
 * Injection entry point for BlockPuzzleTransparentAct, with DeviceBindModule installed.
 */
@ComponentDefinition(topLevelClass = BlockPuzzleTransparentAct.class)
@SubcomponentMarker
@ModulesAnnotation(DeviceBindModule.class)
public interface BlockPuzzleInjector {
    void inject(BlockPuzzleTransparentAct instance);
}
