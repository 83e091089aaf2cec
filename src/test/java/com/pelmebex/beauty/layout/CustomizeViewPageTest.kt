/*
 * Checks the pager's position callbacks on a real AppCompat activity. A three-page adapter of
 * empty views is attached, a listener records each callback as a string, and one jump to the last
 * page must report a selection and then a move, in that order.
 */
package com.pelmebex.beauty.layout

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The pager on a screen themed from the manifest and the linked resources (AppCompat and Material). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomizeViewPageTest {

    @Test
    fun reportsSelectedAndSettledPages() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = CustomizeViewPage(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            // Compared by identity, because instantiateItem returns the page view itself as the
            // item.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        activity.setContentView(pager)
        val events = mutableListOf<String>()
        pager.setOnPositionMoveListener(object : CustomizeViewPage.OnPositionMoveListener {
            override fun onPositionSelected(position: Int) { events += "selected $position" }
            override fun onPositionMoved(currentPosition: Int, lastPosition: Int) {
                events += "moved $lastPosition->$currentPosition"
            }
        })

        // false jumps without a smooth scroll; idling the looper lets the pager run the layout and
        // callbacks it posted.
        pager.setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()

        // Before any move lastPosition is -1, so the first move reports -1->2; afterwards
        // lastPosition holds 2.
        assertEquals(listOf("selected 2", "moved -1->2"), events)
        assertEquals(2, pager.lastPosition)
    }
}
