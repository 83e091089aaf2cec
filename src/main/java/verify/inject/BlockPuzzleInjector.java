/*
 * Hilt entry point installed in the activity component, through which the puzzle activity receives
 * its injected members.
 */
package verify.inject;

import com.ixrirel.model.renteza.verify.BlockPuzzleTransparentAct;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

/**
 * Injection entry point for BlockPuzzleTransparentAct, with ActivityComponent installed.
 */
@OriginatingElement(topLevelClass = BlockPuzzleTransparentAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BlockPuzzleInjector {
    /**
     * Takes the activity instance and fills its injected fields from the activity-scoped
     * component.
     */
    void inject(BlockPuzzleTransparentAct instance);
}
