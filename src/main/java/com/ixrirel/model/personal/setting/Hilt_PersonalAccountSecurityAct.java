package com.ixrirel.model.personal.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseActWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the activity. Members are injected once through the component reached from k(). The
 * holder set up in onCreate is released in onDestroy.
 */
public abstract class Hilt_PersonalAccountSecurityAct<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements jn.d_2 {
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully built object, which the
     * unlocked first check in k() relies on.
     */
    public volatile bn.a_2 componentManager;
    // Used to protect the component by the "Double-Check Locking" pattern
    public final Object componentManagerLock = new Object();
    public bn.l_2 savedStateHandleHolder;
    /**
     * Stops a second context callback from injecting twice. It is not synchronized, so inject() is
     * expected to run on one thread.
     */
    public boolean injected = false;

    public Hilt_PersonalAccountSecurityAct() {
        // Registered in the constructor so injection runs before any subclass onCreate code reads
        // injected fields.
        registerInjector();
    }

    private void registerInjector() {
        // Injects the members once a context is available
        this.addOnContextAvailableListener(new c.c_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Set up only when the application implements jn.c_2. Otherwise the holder stays null and
        // onDestroy skips it.
        if (getApplication() instanceof jn.c_2) {
            final bn.l_2 holder = k().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            if (holder.b()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final bn.a_2 k() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public bn.a_2 createComponentManager() {
        return new bn.a_2(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the call, so a failed injection is not retried.
            injected = true;
            ((PersonalAccountSecurityActSubcomponent) e()).inject((PersonalAccountSecurityAct) jn.i_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return k().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @f.i_2
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context callback has already injected.
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Null when initSavedStateHandle skipped the setup.
            savedStateHandleHolder.a();
        }
    }

}
