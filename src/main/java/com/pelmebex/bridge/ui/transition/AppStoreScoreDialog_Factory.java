package com.pelmebex.bridge.ui.transition;

import dagger.internal.e_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

@e_2
@v_2
@w_2
public final class AppStoreScoreDialog_Factory implements dagger.internal.h_2<AppStoreScoreDialog> {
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
     * The holder class defers creating the instance until create is first called, and class
     * loading makes that creation thread-safe.
     */
    public static final class SingletonHolder {
        public static final AppStoreScoreDialog_Factory INSTANCE;

        static {
            INSTANCE = new AppStoreScoreDialog_Factory();
        }

    }

}
