/*
 * Manages the main screen's four bottom-tab fragments. Each tab's fragment is cached in a field
 * and resolved lazily: first from the FragmentManager by tag, else from a provider found through
 * NavigationRouter, else an EmptyFragment placeholder. initTabs must run first; it registers this
 * helper with the router and shows the home tab. Selecting a tab reports a click event, resolves
 * that tab's fragment and passes it to switchFragment, which hides the current fragment and shows
 * or adds the new one in one transaction before recording its tag. That tag is copied into the
 * activity intent and can be written to a Bundle under currentFragKey.
 */
package com.ixrirel.model

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelmebex.base.base.BaseActivity
import com.pelmebex.base.ui.frag.EmptyFragment
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import javax.inject.Inject
import provider.ModelCourseTabService as CourseFragmentProvider
import provider.HomeTabService as HomeFragmentProvider
import provider.ModelTabService as ModelBaseFragmentProvider
import provider.PersonalTabService as PersonalFragmentProvider
import router.NavigationRouter

/**
 * Desc : 底部主页面标签页的操作类
 **/
class TabFragHelper @Inject constructor() {

    companion object {
        const val logTag = "--TabFragHelper--"
        const val homeFragTag = "tag_fragment_home"
        const val modelBaseFragTag = "tag_fragment_model_base"
        const val modelingFragTag = "tag_fragment_modeling"
        const val courseFragTag = "tag_fragment_course"
        const val personalFragTag = "tag_fragment_personal"
        const val currentFragKey = "key_main_current_frag"
    }

    /**
     * Starts as the home tag and changes only after switchFragment schedules a transaction without
     * throwing.
     */
    var currentFragTag: String = homeFragTag
    /**
     * The fragment shown now; switchFragment hides it before showing the next and skips a switch
     * to the same instance.
     */
    private var currentFragment: Fragment? = null

    private var homeFragment: Fragment? = null//首页
    private var modelBaseFragment: Fragment? = null//模型素材库
    private var courseFragment: Fragment? = null//3d课堂
    private var personalFragment: Fragment? = null//个人中心

    /**
     * 找到主页fragment，如果不存在则由 provider 生成实例，再显示
     */
    private fun setInitFragment(act: BaseActivity<*>) {
        // Any failure is swallowed, which leaves the home tab unshown rather than crashing.
        runCatching {
            // Looking up by tag first reuses a fragment the FragmentManager already holds instead
            // of adding a duplicate.
            homeFragment = fragmentManagerOf(act).findFragmentByTag(homeFragTag)
                ?: NavigationRouter.provider<HomeFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
            switchFragment(act, homeFragment, homeFragTag)
        }
    }

    /**
     * With no cached fragment it tries the tag lookup, the provider, then EmptyFragment; a
     * detached cached fragment is replaced by a fresh provider instance without the tag lookup.
     * The fallback makes the result non-null in practice.
     */
    fun resolveHomeFragment(act: AppCompatActivity): Fragment? {

        if (homeFragment == null) {
            homeFragment = fragmentManagerOf(act).findFragmentByTag(homeFragTag)
                ?: NavigationRouter.provider<HomeFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        } else if (homeFragment?.isDetached == true) {
            homeFragment = NavigationRouter.provider<HomeFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        }

        return homeFragment
    }

    /**
     * Same three-step resolution as the home tab, keyed by modelBaseFragTag.
     */
    fun resolveModelBaseFragment(act: MainActivity): Fragment? {

        if (modelBaseFragment == null) {
            modelBaseFragment = fragmentManagerOf(act).findFragmentByTag(modelBaseFragTag)
                ?: NavigationRouter.provider<ModelBaseFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        } else if (modelBaseFragment?.isDetached == true) {
            modelBaseFragment = NavigationRouter.provider<ModelBaseFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        }

        return modelBaseFragment
    }

    /**
     * Same three-step resolution, keyed by courseFragTag.
     */
    fun resolveCourseFragment(act: MainActivity): Fragment? {

        if (courseFragment == null) {
            courseFragment = fragmentManagerOf(act).findFragmentByTag(courseFragTag)
                ?: NavigationRouter.provider<CourseFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        } else if (courseFragment?.isDetached == true) {
            courseFragment = NavigationRouter.provider<CourseFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        }

        return courseFragment
    }

    /**
     * Same three-step resolution, keyed by personalFragTag.
     */
    fun resolvePersonalFragment(act: MainActivity): Fragment? {

        if (personalFragment == null) {
            personalFragment = fragmentManagerOf(act).findFragmentByTag(personalFragTag)
                ?: NavigationRouter.provider<PersonalFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        } else if (personalFragment?.isDetached == true) {
            personalFragment = NavigationRouter.provider<PersonalFragmentProvider>()?.getTabFragment() ?: EmptyFragment()
        }

        return personalFragment
    }


    fun initTabs(activity: BaseActivity<*>) {

        // Registration comes before showing the home tab, then setInitFragment resolves and shows
        // it.
        NavigationRouter.register(this)

        setInitFragment(activity)
    }

    fun onTabSelected(activity: MainActivity, menuItem: MenuItem, menu: Menu) {
        // An unknown item id switches nothing, but the unchanged currentFragTag is still written
        // to the intent afterwards.
        when (menuItem.itemId) {
            R.id.app_navigation_tab_home -> {
                reportClickEvent(RTEvtTypeFirstPage.Menu , RTEvtAecName.Home)
                switchFragment(activity, resolveHomeFragment(activity), homeFragTag)
            }

            R.id.app_navigation_tab_model -> {
                reportClickEvent(RTEvtTypeFirstPage.Menu , RTEvtAecName.ModelLibrary)
                switchFragment(activity, resolveModelBaseFragment(activity), modelBaseFragTag)
            }

            R.id.app_navigation_tab_course -> {
                reportClickEvent(RTEvtTypeFirstPage.Menu , RTEvtAecName._3Dcourse)
                switchFragment(activity, resolveCourseFragment(activity), courseFragTag)
            }

            R.id.app_navigation_tab_personal -> {
                reportClickEvent(RTEvtTypeFirstPage.Menu , RTEvtAecName.myInfo)
                switchFragment(activity, resolvePersonalFragment(activity), personalFragTag)
            }

            else -> {
            }
        }
        //update the current fragment tag
        activity.intent.putExtra(currentFragKey, currentFragTag)
    }

    fun saveState(outState: Bundle) {
        // Stores the tag of the tab shown now under the same key used for the intent extra.
        outState.putString(currentFragKey, currentFragTag)
    }

    fun switchFragment(act: BaseActivity<*>, fragment: Fragment?, tag: String) {
        // A null fragment or the fragment already shown returns early, leaving the current state
        // and tag as they are.
        if (currentFragment == fragment || fragment == null) {
            return
        }
        try {
            // Hiding the old fragment and showing or adding the new one in a single transaction
            // avoids a frame where both or neither are visible; commit is scheduled, not
            // immediate.
            fragmentManagerOf(act).beginTransaction().also {
                currentFragment?.let { f ->
                    it.hide(f)
                }
                // A fragment added once is only shown again later; the first add uses the tab tag
                // so resolve functions can find it by tag.
                if (fragment.isAdded) {
                    it.show(fragment).commit()
                } else {
                    it.add(R.id.print_mainact_fl_content, fragment, tag).commit()
                }
            }
            // State is updated only if building and committing the transaction did not throw.
            currentFragment = fragment
            currentFragTag = tag
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fragmentManagerOf(act: AppCompatActivity): FragmentManager = act.supportFragmentManager
}
