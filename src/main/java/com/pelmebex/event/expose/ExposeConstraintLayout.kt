/*
 * Makes a ConstraintLayout usable wherever an ExposeView is expected, with the standard view
 * constructors generated through @JvmOverloads.
 */
package com.pelmebex.event.expose

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import exposable.ExposeView

class ExposeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ExposeView
