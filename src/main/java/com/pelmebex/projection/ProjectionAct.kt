/*
 * Shows a ProjectionFrag, created with two empty strings, inside the pj_projection_act_content
 * container. The base activity receives the layout id and the toolbar container it needs.
 */
package com.pelmebex.projection

import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import app.util.commitIfStateSaved
import com.pelmebex.base.base.BaseActWithCutOut
import com.pelmebex.projection.databinding.PjActProjectionBinding

class ProjectionAct : BaseActWithCutOut<PjActProjectionBinding>() {
    /**
     * Uses add rather than replace, so each call to loadData stacks another ProjectionFrag in the
     * container.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.pj_projection_act_content, ProjectionFrag.get("", ""))
            .commitIfStateSaved(this)
    }

    override fun setLayoutId() = R.layout.pj_act_projection

    override fun setTopView(): LinearLayoutCompat {
        return mDataBind.clingProjectionActTitle.toolbarContainer
    }
}
