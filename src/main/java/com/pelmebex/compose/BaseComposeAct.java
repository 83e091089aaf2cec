package com.pelmebex.compose;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.pelmebex.base.base.BaseActivity;

import databinding.ComposeActPlaceholderBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

import theme.AppThemeKt;

/**
 * Android端Compose组件库基类，初始化必要内容
 */
@StabilityInferred(parameters = 0)
public abstract class BaseComposeAct extends BaseActivity<ComposeActPlaceholderBinding> {

    /**
     * When true, the base activity is expected to host Compose content instead of a data-bound
     * view tree; subclasses may switch it off via setUseComposeView.
     */
    public boolean useComposeView = true;

    /**
     * Subclasses draw their screen here; it always runs inside appTheme, so theme values are
     * available to it.
     */
    @Composable
    public abstract void renderContent(@Nullable Composer $composer, int $changed);

    @Override
    public int setLayoutId() {
        // Placeholder layout that satisfies the data-binding base class even though the visible
        // content comes from Compose.
        return R.layout.compose_act_placeholder;
    }

    @Override
    public boolean getUseComposeView() {
        return useComposeView;
    }

    @Override
    public void setUseComposeView(boolean useComposeView) {
        this.useComposeView = useComposeView;
    }

    @Override
    public void loadData(@Nullable Bundle bundle) {
    }

    /**
     * Order matters: the content lambda is installed first, then system bar setup, then loadData,
     * so data loading runs after the composition has been registered.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(this, null, ComposableLambdaKt.composableLambdaInstance(-1567629075, true, new Function2() {
            @Composable
            public final void renderRoot(Composer $composer, int $changed) {
                // Bits 0-1 of $changed equal to 2 mean no input changed; if the composer is also
                // skipping, the whole root is reused.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1567629075, $changed, -1, "com.pelmebex.compose.BaseComposeAct.onCreate.<anonymous> (BaseComposeAct.kt:27)");
                }

                // appTheme receives false, false and the themed body; 384 marks the body lambda as
                // static, and 3 tells it to use defaults for the trailing parameters.
                AppThemeKt.appTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-297732219, true, new Function2() {
                    @Composable
                    public final void renderBody(Composer $composer, int $changed) {
                        // Same skip rule as the root: nothing changed and the composer can skip,
                        // so the body is not redrawn.
                        if (($changed & 3) == 2 && $composer.getSkipping()) {
                            $composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-297732219, $changed, -1, "com.pelmebex.compose.BaseComposeAct.onCreate.<anonymous>.<anonymous> (BaseComposeAct.kt:28)");
                        }
                        //执行页面内容渲染
                        renderContent($composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }

                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        // Bridges the generic two-argument function interface to the typed body;
                        // the boxed Integer is unwrapped to the change flags.
                        this.renderBody((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }
                }, $composer, 54), $composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            }

            @Override
            public Object invoke(Object composer, Object changed) {
                this.renderRoot((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
        setGodPath();
        setSystemBar();
        loadData(bundle);
    }
}
