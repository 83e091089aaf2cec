/*
 * Supplies AppStoreScoreDialog instances for injection through the no-argument constructor.
 * create() returns one shared factory held by SingletonHolder, while get() builds a new dialog on
 * every call.
 */
package com.pelmebex.bridge.ui.transition;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppStoreScoreDialog_Factory implements dagger.internal.Factory<AppStoreScoreDialog> {
    public static AppStoreScoreDialog_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static AppStoreScoreDialog newInstance() {
        return new AppStoreScoreDialog();
    }

    @Override
    public AppStoreScoreDialog get() {
        return newInstance();
    }

    /**
     * Because INSTANCE sits in a nested holder class, it is built only when create() first touches
     * it.
     */
    public static final class SingletonHolder {
        public static final AppStoreScoreDialog_Factory INSTANCE;

        static {
            INSTANCE = new AppStoreScoreDialog_Factory();
        }

    }

}
