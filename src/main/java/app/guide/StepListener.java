/*
 * Single-method callback used to react to guide step changes.
 */
package app.guide;

public interface StepListener {
    /**
     * 切换到某一步时的回调
     *
     * @param targetStep 目标步骤
     */
    void onStep(int targetStep);
}
