/*
 * Finds which RecyclerView items are on screen and reports them to a RecyclerScrollListener. bind
 * stores the list and the listener. It replaces the list's scroll listeners with one that runs
 * exposeVisibleItems when scrolling goes idle or a zero-delta scroll arrives. It also hooks the
 * nearest NestedScrollStateView ancestor, so that the ancestor going idle triggers its visible
 * ExposeRecyclerView descendants. exposeVisibleItems walks the parent's visible positions, exposes
 * any RecyclerViews nested in each item, and then exposes the parent items. An item counts only
 * when more than 90% of it is visible along the orientation passed for it.
 */
package app.expose

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import androidx.core.view.allViews
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelmebex.beauty.container.ContainerLayout
import com.pelmebex.event.expose.ExposeRecyclerView
import com.pelmebex.event.expose.NestedScrollStateView
import log.Logger
import widget.ExposeItemView

/**
 * Holds one bound list at a time, and each bind call replaces both the list and the listener.
 */
class ExposeExecute {

    /**
     * Null until bind, and exposeVisibleItems returns at once while it is null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Parent items are reported through onStateChanged and items of nested lists through
     * onScrolled.
     */
    var onItemExposeListener: RecyclerScrollListener? = null
    /**
     * Last scroll view given a ScrollIdleListener. bind compares it by identity, so binding again
     * under the same scroll view adds no second listener.
     */
    private var idleListenerView: NestedScrollStateView? = null

    private object ViewIsRecyclerViewPredicate : (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean {
            return p1 is RecyclerView
        }
    }

    /**
     * Returns the view itself when it is a RecyclerView. Otherwise allViews walks the whole
     * subtree, so RecyclerViews nested inside other found RecyclerViews are returned as well.
     */
    private fun findChildRecyclerViews(view: View): List<RecyclerView> {
        if (view is RecyclerView) {
            return listOf(view)
        }
        return view.allViews.filter(ViewIsRecyclerViewPredicate).toList() as List<RecyclerView>
    }

    /**
     * Climbs the parent chain to the root and returns the first NestedScrollStateView, or null if
     * none is found.
     */
    private fun findNestedScrollStateView(view: RecyclerView): NestedScrollStateView? {
        var nested: ViewParent? = view.parent
        while (nested != null) {
            if (nested is NestedScrollStateView) {
                return nested
            }
            nested = nested.parent
        }
        return null
    }

    /**
     * Collapses per-span positions into one inclusive pair [smallest start, largest end]. For
     * example, starts [3,4] and ends [9,10] give [3,10]. Index 0 is read before the loops, so
     * neither array may be empty.
     */
    private fun mergeRange(start: IntArray, end: IntArray): IntArray {
        var startMin: Int = start[0]
        var endMax: Int = end[0]
        for (i in 1 until start.size) {
            val startValue: Int = start[i]
            if (startMin > startValue) {
                startMin = startValue
            }
        }
        for (i in 1 until end.size) {
            val endValue: Int = end[i]
            if (endMax < endValue) {
                endMax = endValue
            }
        }
        return intArrayOf(startMin, endMax)
    }

    private fun getGridRange(layoutManager: GridLayoutManager): IntArray {
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        return intArrayOf(start, end)
    }

    private fun getLinearRange(layoutManager: LinearLayoutManager): IntArray {
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        return intArrayOf(start, end)
    }

    /**
     * Sized to spanCount because the find*VisibleItemPositions calls fill one entry per span.
     */
    private fun getStaggeredRange(layoutManager: StaggeredGridLayoutManager): IntArray {
        val startArray = IntArray(layoutManager.spanCount)
        val endArray = IntArray(layoutManager.spanCount)
        layoutManager.findFirstVisibleItemPositions(startArray)
        layoutManager.findLastVisibleItemPositions(endArray)
        return mergeRange(startArray, endArray)
    }

    /**
     * Gives RecyclerView.HORIZONTAL or VERTICAL, or -1 for a null list or any other layout
     * manager. exposeItems treats -1 as a list to skip.
     */
    private fun getOrientation2(recyclerView: RecyclerView?): Int {
        val layoutManager: RecyclerView.LayoutManager? = recyclerView?.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                return layoutManager.orientation
            }

            is GridLayoutManager -> {
                return layoutManager.orientation
            }

            is StaggeredGridLayoutManager -> {
                return layoutManager.orientation
            }

            else -> return -1
        }
    }


    /**
     * Inclusive [first, last] visible positions, or null when the layout manager is not one of the
     * handled types.
     */
    private fun getVisibleRange(recyclerView: RecyclerView?): IntArray? {
        val layoutManager: RecyclerView.LayoutManager? = recyclerView?.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                return getLinearRange(layoutManager)
            }

            is GridLayoutManager -> {
                return getGridRange(layoutManager)
            }

            is StaggeredGridLayoutManager -> {
                return getStaggeredRange(layoutManager)
            }

            else -> return null
        }
    }

    /**
     * Returns early unless the list exists, is VISIBLE, is shown through its whole hierarchy and
     * has a non-empty global visible rect. Any exception is printed and logged, not rethrown, so a
     * scroll callback does not crash on it.
     */
    fun exposeVisibleItems() {
        try {
            val recyclerView = this.recyclerView ?: return
            if (recyclerView.visibility != View.VISIBLE) {
                return
            }
            if (!recyclerView.isShown) {
                return
            }
            val rect = Rect()
            if (!recyclerView.getGlobalVisibleRect(rect)) {
                return
            }
            // If the layout manager is unsupported this is -1 and the range is null, so the nested
            // pass below is skipped.
            val parentOrientation = getOrientation2(recyclerView)
            val parentVisible = getVisibleRange(recyclerView)
            if (parentVisible != null && parentVisible.size >= 2) {
                val layoutManager = recyclerView.layoutManager
                for (i in parentVisible[0]..parentVisible[1]) {
                    val itemView = layoutManager?.findViewByPosition(i)
                    if (itemView != null) {
                        val childRecyclerViews = findChildRecyclerViews(itemView)
                        for (childRecyclerView in childRecyclerViews) {
                            val childOrientation = getOrientation2(childRecyclerView)
                            // A child that scrolls across the parent's axis, such as a horizontal
                            // strip in a vertical list, can show new items while the parent is
                            // still, so it gets its own idle listener. Clearing first keeps only
                            // one such listener per child, but it also drops any other scroll
                            // listener on that child.
                            if (childOrientation != parentOrientation) {
                                childRecyclerView.clearOnScrollListeners()
                                childRecyclerView.addOnScrollListener(object :
                                    RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(
                                        recyclerView: RecyclerView,
                                        newState: Int
                                    ) {
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            // Reports with the parent position captured when this
                                            // listener was attached.
                                            exposeItems(recyclerView, true, i)
                                        }
                                    }
                                })
                                // Child lists inside an ExposeItemView are exposed
                                // unconditionally. Others need more than 90% of their extent
                                // visible along the parent axis; for example, a 300 px tall strip
                                // in a vertical parent needs over 270 px on screen.
                                if (itemView is ExposeItemView) {
                                    exposeItems(childRecyclerView, true, i)
                                } else if (isViewVisibleEnough(childRecyclerView, parentOrientation)) {
                                    exposeItems(childRecyclerView, true, i)
                                }
                            } else {
                                //曝光当前的childItem
                                exposeItems(childRecyclerView, true, i)

                            }
                        }
                    }
                }
            }
            // Parent items go last, with three false, so each position is reported as a parent
            // item.
            exposeItems(recyclerView, false)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("expose", e.message)

        }
    }

    /**
     * With three true, the positions belong to a child list of parent item parentPosition and are
     * reported through onScrolled. Otherwise each position is a parent item and is sent with
     * childPosition -1, which selects onStateChanged. Lists without a range or a known orientation
     * are skipped.
     */
    private fun exposeItems(recyclerView: RecyclerView, three: Boolean, parentPosition: Int = -1) {
        val visibleRange: IntArray? = getVisibleRange(recyclerView)
        val orientation = getOrientation2(recyclerView)
        if (visibleRange != null && visibleRange.size >= 2 && orientation != -1) {
            if (three) {
                Logger.debug("expose", "child rv 屏幕内可见条目的起始位置：${visibleRange[0]}---${visibleRange[1]}")
            } else {
                Logger.debug("expose", "parent rv 屏幕内可见条目的起始位置：${visibleRange[0]}---${visibleRange[1]}")
            }
            val layoutManager = recyclerView.layoutManager
            for (j in visibleRange[0]..visibleRange[1]) {
                val itemView = layoutManager?.findViewByPosition(j)
                if (three) {
                    //childItem
                    notifyItemExposed(recyclerView, itemView, parentPosition, j, orientation)
                } else {
                    //parentItem
                    notifyItemExposed(recyclerView, itemView, j, -1, orientation)
                }
            }
        }
    }


    //目前处理的RecyclerView的东西 Target是Item.
    private fun isViewVisibleEnough(
        itemView: View,
        parentOrientation: Int
    ): Boolean {
        // True when the view is partly on screen and its visible extent exceeds 90% of its
        // measured size along parentOrientation. For example, in a vertical list with measured
        // height 200, a visible height of 181 passes and 180 fails. Any other orientation value
        // returns false.
        val rect = Rect()
        val visible = itemView.getGlobalVisibleRect(rect)
        val heightEnough =
            parentOrientation == RecyclerView.VERTICAL && rect.height() > itemView.measuredHeight * 0.9f
        val widthEnough = parentOrientation == RecyclerView.HORIZONTAL
                && rect.width() > itemView.measuredWidth * 0.9f
        return visible && (heightEnough || widthEnough)
    }


    /**
     * A null itemView, meaning the position has no laid-out view, fails the first check. The
     * parentOrientation argument is the orientation of recyclerView, the list that directly holds
     * itemView.
     */
    private fun notifyItemExposed(
        recyclerView: RecyclerView,
        itemView: View?,
        parentPosition: Int,
        childPosition: Int,
        parentOrientation: Int
    ) {
        if (itemView?.visibility == View.VISIBLE) {
            if (itemView.isShown) {
                val expose = itemView.getGlobalVisibleRect(Rect())
                if (expose) {
                    if (isViewVisibleEnough(
                            itemView,
                            parentOrientation
                        )
                    ) {
                        if (childPosition == -1) {
                            onItemExposeListener?.onStateChanged(recyclerView, true, parentPosition)
                        } else {
                            onItemExposeListener?.onScrolled(recyclerView, true, parentPosition, childPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the list and the listener before any check, so exposeVisibleItems can use them even
     * when the wiring below returns early. A list whose direct parent is not a ContainerLayout is
     * left unwired if it is not VISIBLE at bind time.
     */
    fun bind(recyclerView: RecyclerView?, listener: RecyclerScrollListener?) {
        this.recyclerView = recyclerView
        this.onItemExposeListener = listener
        if (recyclerView == null) {
            return
        }
        if ((recyclerView.parent !is ContainerLayout)) {
            if (recyclerView.visibility != View.VISIBLE) {
                return
            }
        }
        val nestedScrollStateView = findNestedScrollStateView(recyclerView)
        // Only a scroll view different from the last one registered gets a new ScrollIdleListener.
        if (nestedScrollStateView != null && nestedScrollStateView !== idleListenerView) {
            idleListenerView = nestedScrollStateView
            nestedScrollStateView.addScrollStateListener(
                ScrollIdleListener(
                    nestedScrollStateView,
                    this
                )
            )
        }
        // Removes every scroll listener, including the dispatcher from an earlier bind, so the
        // list ends up with exactly this one.
        recyclerView.clearOnScrollListeners()
        val dispatchListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposeVisibleItems()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports zero deltas after a layout pass rather than a user scroll,
                // so the first screen is exposed without any scrolling.
                if (dx == 0 && dy == 0) {
                    exposeVisibleItems()
                }
            }
        }
        recyclerView.addOnScrollListener(dispatchListener)
    }

    /**
     * Connects the scroll view's idle state to ExposeRecyclerView.triggerExpose. Being nested, it
     * can call the outer instance's private findChildRecyclerViews.
     */
    private class ScrollIdleListener(
        private val view: NestedScrollStateView,
        private val exposeExecute: ExposeExecute
    ) : NestedScrollStateView.ScrollListener {
        override fun onScrolling(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        }

        override fun onScrollStateChanged(newState: NestedScrollStateView.ScrollState) {
            if (newState == NestedScrollStateView.ScrollState.IDLE && view.visibility == View.VISIBLE) {
                // Only the subtree of the scroll view's first child is searched.
                val child = view.getChildAt(0)
                exposeExecute.findChildRecyclerViews(child).filterIsInstance<ExposeRecyclerView>()
                    .filter {
                        it.visibility == View.VISIBLE
                    }.forEach(ExposeRecyclerView::triggerExpose)
            }
        }
    }
}
