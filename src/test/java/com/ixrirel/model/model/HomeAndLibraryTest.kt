/*
 * Drives the Home tab's lists and the Model tab's libraries against the stub TestServer. Its
 * companion object holds the start-and-wait helpers that CreateAndImportTest imports too. Each
 * test starts with startMain and pumps the main looper with settle or waitFor until the screen
 * reflects the server's answers. It then checks what a tap changed, both on screen and through
 * direct API calls to the same server. started drains Robolectric's queue of launched intents: a
 * call before a tap clears old launches, and a call after it returns only that tap's launches.
 */
package com.ixrirel.model.model

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.PrintApiModule
import com.ixrirel.model.AppRun
import com.ixrirel.model.MainActivity
import com.ixrirel.model.model.home.HomeFragment
import com.ixrirel.model.model.home.HomeModelListFragment
import com.ixrirel.model.model.model.ModelAdapter
import com.ixrirel.model.model.model.ModelBaseFragment
import com.ixrirel.model.model.model.ModelCategoryFragment
import com.ixrirel.model.model.model.ModelListFragment
import com.ixrirel.model.model.widgets.ModelWishDialog
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.bean.ParentCategoryResponse
import com.pelmebex.base.config.AppConfigKeys
import com.therouter.InnerTheRouterContentProvider
import com.therouter.setContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpHelper
import stub.server.TestServer
import java.time.Duration

/** The Home tab's model lists and the Model tab's libraries. */
@RunWith(RobolectricTestRunner::class)
class HomeAndLibraryTest {

    companion object {
        const val PHONE = "13901000901"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before any test. Every test signs in again through startMain, so the
            // server's SMS interval is set to zero for the whole class.
            TestServer.server.setSmsIntervalMillis(0)
        }

        /**
         * Signs in, runs [before] (what the user did before this start), starts the program and stops at its
         * main screen (later screens stay queued).
         */
        fun startMain(phone: String = PHONE, aiAuth: Boolean = false, before: () -> Unit = {}): MainActivity {
            SpHelper.putBoolean("show_privacy", true)
            AppRun.signIn(phone)
            // Called on every start, so a test that passes aiAuth = false also clears an
            // authorisation an earlier test granted to the same phone.
            TestServer.server.grantAiAuth(phone, aiAuth)
            // Runs after sign-in but before the app starts. Its server calls therefore act for the
            // signed-in account, and their effects are present on the first screens.
            before()
            val app = RuntimeEnvironment.getApplication()
            // TheRouter keeps the first test's application for context-free navigation; give it this one
            setContext(app)
            // Sets up the router's content provider again, after setContext, on this test's
            // application.
            Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
            // Starts the launcher activity, then idles and starts the next launched activity until
            // one is a MainActivity. The !! fails the test if a screen launches nothing, and
            // screens started after MainActivity stay queued.
            var activity: Activity = AppRun.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            while (activity !is MainActivity) {
                AppRun.idle()
                activity = AppRun.start(shadowOf(app).nextStartedActivity!!)
            }
            settle()
            return activity
        }

        /** Lets the main looper, the frames and the server's answers run for a while. */
        fun settle(millis: Long = 600) {
            // Bounded by wall-clock time. Each pass idles the main looper for 50 ms of its clock,
            // then sleeps 20 ms of real time so the server's and background threads' answers can
            // arrive.
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }

        /** Runs the main looper until [done] holds, for up to 10 s. */
        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            // done is checked before each pass, so a condition that already holds returns at once.
            // After 10 s of wall-clock time the assertion fails, naming what was awaited.
            while (!done()) {
                assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }

        /** Every activity intent started so far, oldest first, drained. */
        fun started(): List<Intent> {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // generateSequence stops at the first null, so the list holds every queued intent in
            // start order and leaves the queue empty.
            return generateSequence { app.nextStartedActivity }.toList()
        }

        /**
         * Intents without a flutterPath extra, such as native activity starts, are dropped.
         */
        fun flutterPaths(intents: List<Intent>) = intents.mapNotNull { it.getStringExtra("flutterPath") }
    }

    /**
     * Unlike modelsOf, this fails through requireView or the cast when the page has no view or
     * adapter yet.
     */
    private fun adapterOf(fragment: Fragment): ModelAdapter =
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_models).adapter as ModelAdapter

    /** The models a list page shows, none while it has not loaded. */
    private fun modelsOf(fragment: Fragment): List<ModelStoreDetailBean> =
        (fragment.view?.findViewById<RecyclerView>(R.id.rv_models)?.adapter as? ModelAdapter)?.data.orEmpty()

    private fun clickChild(rv: RecyclerView, position: Int, id: Int) {
        // Scrolls first so the row at that position is laid out. findViewHolderForAdapterPosition
        // returns null for a row that is not bound, and the !! turns that into a failure.
        rv.scrollToPosition(position)
        settle(200)
        val holder = rv.findViewHolderForAdapterPosition(position)!!
        holder.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun homeTabListsModelsCountsAndCollects() {
        val main = startMain()
        val home = main.supportFragmentManager.findFragmentByTag("tag_fragment_home") as HomeFragment
        waitFor("the three home lists") { home.childFragmentManager.fragments.filterIsInstance<HomeModelListFragment>().size == 3 }
        val hot = home.childFragmentManager.fragments.filterIsInstance<HomeModelListFragment>()
            .first { it.requireArguments().getInt(HomeModelListFragment.ARG_LIST_TYPE) == HomeModelListFragment.TYPE_HOT }
        val adapter = adapterOf(hot)
        // More than one item is needed because position 0 is a guide card, so the first real model
        // is at position 1.
        waitFor("hot models") { adapter.data.size > 1 }
        assertEquals(true, adapter.data[0].isGuideCard)
        started()

        // collect, then uncollect, the first model: the server keeps it and the count follows
        val rv = hot.requireView().findViewById<RecyclerView>(R.id.rv_models)
        val model = adapter.data[1]
        // A missing count is treated as zero so that before + 1 is defined. model is the adapter's
        // own bean, and the waits below see its fields change in place.
        val before = model.totalFavoriteCount ?: 0
        clickChild(rv, 1, R.id.ll_collect)
        waitFor("collected") { model.isFavorite == true }
        assertEquals(before + 1, model.totalFavoriteCount)
        val api = PrintApiModule().providePrintApiService()
        // The server side must agree: the detail call reports the model as collected, and after
        // the second tap as not collected.
        assertEquals(true, runBlocking { api.getModelDetail(model.sn, null).data?.isFavorite })
        clickChild(rv, 1, R.id.ll_collect)
        waitFor("uncollected") { model.isFavorite == false }
        assertEquals(false, runBlocking { api.getModelDetail(model.sn, null).data?.isFavorite })

        // a model opens its detail page, the search box the search page
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        home.mDatabind.clHeader.searchView.performClick()
        settle(200)
        val opened = started()
        assertEquals(setOf("/model/detail", "/search"), flutterPaths(opened).toSet())
        // The detail page receives the model's sn as its arguments extra.
        assertEquals(model.sn, opened.first { it.getStringExtra("flutterPath") == "/model/detail" }.getStringExtra("arguments"))
        // the bell opens the news page
        home.mDatabind.clHeader.notificationView.performClick()
        settle(200)
        assertTrue(started().single().getStringExtra("url").orEmpty().contains("news"))

        // the newest tab shows how many models came since the last look, and selecting it clears that
        val badge = home.mDatabind.tabLayout.getTabAt(HomeFragment.TAB_NEWEST)!!.customView!!
            .findViewById<TextView>(R.id.tv_add_count)
        waitFor("the newest count") { badge.visibility == View.VISIBLE }
        // The badge text must equal the server's latestModelCount. Selecting the newest tab must
        // then hide the badge.
        assertEquals(runBlocking { api.getUpdateModelCount().data!!.latestModelCount.toString() }, badge.text.toString())
        home.mDatabind.tabLayout.getTabAt(HomeFragment.TAB_NEWEST)!!.select()
        settle()
        assertEquals(View.GONE, badge.visibility)
        // the editable tab lists the models with parameters only
        home.mDatabind.tabLayout.getTabAt(HomeFragment.TAB_EDITABLE)!!.select()
        val editable = home.childFragmentManager.fragments.filterIsInstance<HomeModelListFragment>()
            .first { it.requireArguments().getInt(HomeModelListFragment.ARG_LIST_TYPE) == HomeModelListFragment.TYPE_EDITABLE }
        waitFor("editable models") { modelsOf(editable).isNotEmpty() }
        // Every model shown in the editable list must have the param_model type.
        assertTrue(modelsOf(editable).all { it.modelType == "param_model" })
    }

    @Test
    fun wishIsSentWithTextAndPhotos() {
        val main = startMain(aiAuth = true)
        val home = main.supportFragmentManager.findFragmentByTag("tag_fragment_home") as HomeFragment
        home.mDatabind.llModelWishNormal.performClick()
        settle(200)
        val dialog = home.childFragmentManager.findFragmentByTag("ModelWishDialog") as ModelWishDialog
        val bind = dialog.mDataBind
        bind.etDescription.setText("A rocket with fins")
        // Text alone leaves submit disabled; it becomes enabled only after a photo is added.
        assertFalse(bind.tvSubmit.isEnabled)
        // the add cell opens the photo picker from the screen, which hands its answer, the uploaded photos, on
        bind.rvImages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_add).performClick()
        // The picker request was started from the main activity, so the result is delivered there.
        // image_path_list carries photo URLs on the stub server.
        val pick = shadowOf(main).nextStartedActivityForResult
        val photos = arrayListOf(TestServer.server.baseUrl() + "obs/files/wish/1.png")
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("image_path_list", photos))
        assertTrue(bind.tvSubmit.isEnabled)
        bind.tvSubmit.performClick()
        // The submit counts as done once the dialog has left its fragment manager. The server's
        // last wish must hold the text and the first photo URL.
        waitFor("the wish dialog to close") { !dialog.isAdded }
        val wish = TestServer.server.wishes().last()
        assertEquals("A rocket with fins", wish.get("content").asString)
        assertEquals(photos[0], wish.getAsJsonArray("images")[0].asString)
    }

    @Test
    fun modelTabShowsLibraryByCategoryAndTextbookSync() {
        val main = startMain()
        main.selectModelTab()
        settle()
        val base = main.supportFragmentManager.findFragmentByTag("tag_fragment_model_base") as ModelBaseFragment
        val api = PrintApiModule().providePrintApiService()
        val tree = runBlocking { api.getModelCategoryTree().data!! }
        // The tab count must equal the size of the category tree read from the same server. The
        // cached categories in SpHelper must include the first category's name.
        waitFor("the category tabs") { base.mDatabind.tabModelLibrary.tabCount == tree.size }
        assertTrue(SpHelper.get(AppConfigKeys.KEY_CACHE_MODEL_CATEGORIES)!!.contains(tree[0].categoryName!!))

        // the first category's page lists its models under "all" and under each sub-category
        val category = base.childFragmentManager.fragments.filterIsInstance<ModelCategoryFragment>().first()
        // The extra tab is the "all" tab that comes before the sub-categories.
        waitFor("the sub-category tabs") { category.mDatabind.subTabLayout.tabCount == tree[0].children!!.size + 1 }
        // Reads the resumed list page, the one on screen, and skips guide cards.
        fun shown(): List<ModelStoreDetailBean> {
            val list = category.childFragmentManager.fragments.filterIsInstance<ModelListFragment>()
                .first { it.isResumed }
            return modelsOf(list).filter { it.isGuideCard != true }
        }
        waitFor("the category's models") { shown().isNotEmpty() }
        assertTrue(shown().all { it.categoryFirstId == tree[0].id })
        // Tab 2 is the second sub-category because tab 0 is "all", so its models must carry the id
        // of children[1].
        category.mDatabind.subTabLayout.getTabAt(2)!!.select()
        val second = tree[0].children!![1].id
        waitFor("the sub-category's models") { shown().isNotEmpty() && shown().all { it.categorySecondId == second } }

        // the textbook-sync library: subjects as tabs, grades inside, models by subject
        base.mDatabind.tabTop.getTabAt(ModelBaseFragment.TAB_COURSE_SYNC)!!.select()
        val subjects = runBlocking { api.querySubjects().data!! }
        waitFor("the subject tabs") { base.mDatabind.tabCourseSync.tabCount == subjects.size }
        val subject = base.childFragmentManager.fragments.filterIsInstance<ModelCategoryFragment>()
            .first { it.requireArguments().getBoolean(ModelCategoryFragment.KEY_IS_FROM_COURSE_SYNC) }
        waitFor("the subject's models") {
            subject.childFragmentManager.fragments.filterIsInstance<ModelListFragment>()
                .any { modelsOf(it).isNotEmpty() }
        }
        val models = subject.childFragmentManager.fragments.filterIsInstance<ModelListFragment>()
            .flatMap { modelsOf(it) }
        // Every model collected from the first subject's list pages must carry that subject's
        // code.
        assertTrue(models.all { it.subjectType == subjects[0].code })

        // switching to the next subject and back before its grades arrive: each subject keeps its own grades
        fun gradeTabs(code: String?) = base.childFragmentManager.fragments.filterIsInstance<ModelCategoryFragment>()
            .first { it.requireArguments().getBoolean(ModelCategoryFragment.KEY_IS_FROM_COURSE_SYNC) && it.requireArguments().getParcelable<ParentCategoryResponse>(ModelCategoryFragment.KEY_PARENT_CATEGORY)!!.id == code }
            .mDatabind.subTabLayout.tabCount
        // Switches to subject 1 and straight back with no settle in between. Each subject's page
        // must then show its own grade count plus the "all" tab.
        base.mDatabind.tabCourseSync.getTabAt(1)!!.select()
        base.mDatabind.tabCourseSync.getTabAt(0)!!.select()
        settle()
        assertEquals(runBlocking { api.queryGrades(subjects[0].code!!).data!! }.size + 1, gradeTabs(subjects[0].code))
        assertEquals(runBlocking { api.queryGrades(subjects[1].code!!).data!! }.size + 1, gradeTabs(subjects[1].code))
    }
}
