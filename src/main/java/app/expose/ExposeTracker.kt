/*
 * Turns exposure callbacks into content-show events, at most once per id until onRelease clears
 * the record. Both callbacks feed reportItem with the position inside the reporting list:
 * onScrolled passes the child position and onStateChanged the parent position. reportItem takes
 * the backing list from one of three adapter kinds and branches on the item's type, building event
 * beans for models and courses.
 */
package app.expose

import androidx.recyclerview.widget.RecyclerView
import app.list.BindingListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.list.ItemsProvider
import app.util.isNotEmptyCollection
import com.pelmebex.base.bean.CourseRecord
import com.pelmebex.base.bean.IItemBean
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.event.data.RTEvtContBean
import com.pelmebex.event.data.getCurrentActContentLocation
import com.pelmebex.event.data.reportContentShowEvent

class ExposeTracker : RecyclerScrollListener {

    /**
     * One set shared by every item kind, so a model and a course whose ids print the same block
     * each other. A null id is stored too, and after that later null-id models and courses are
     * skipped.
     */
    private val reportedIds = mutableSetOf<String?>()

    override fun onRelease() {
        super.onRelease()
        reportedIds.clear()
    }

    override fun onScrolled(view: RecyclerView?, visible: Boolean, parentPosition: Int, childPosition: Int) {
        reportItem(view, childPosition)
    }

    override fun onStateChanged(view: RecyclerView?, visible: Boolean, position: Int) {
        reportItem(view, position)
    }

    /**
     * An unknown adapter, a null list or an out-of-range position gives a null item, and nothing
     * is done.
     */
    private fun reportItem(view: RecyclerView?, position: Int) {
        view?.adapter?.also {
            val data: List<*>? = when (it) {
                is BaseQuickAdapter<*, *> -> it.data
                is BindingListAdapter<*> -> it.data
                is ItemsProvider -> it.getData()
                else -> null
            }
            getCurrentActContentLocation()
            val item = data?.getOrNull(position)
            if (item is IItemBean) {
                // itemId is used when present, otherwise id. Items with a non-empty childrenList
                // return before any id is recorded, so they are checked again on every callback.
                // Only non-empty ids are added.
                val id = item.itemId ?: item.id
                if (reportedIds.contains(id?.toString()) || isNotEmptyCollection(
                        item.childrenList
                    )
                ) {
                    return
                }
                if (id?.isNotEmpty() == true) {
                    reportedIds.add(id.toString())
                }
            } else if (item is ModelStoreDetailBean) {
                val id = item.id
                if (reportedIds.contains(id?.toString())) {
                    return
                }
                val rtEvent = buildModelEvent(item)
                reportContentShowEvent(rtEvent)
                reportedIds.add(id?.toString())
            } else if (item is CourseRecord) {
                val id = item.id
                if (reportedIds.contains(id?.toString())) {
                    return
                }
                reportCourse(item)
                reportedIds.add(id?.toString())
            }
        }
    }

    private fun reportCourse(item: CourseRecord) {
        val rtEvtContBean = RTEvtContBean()
        rtEvtContBean.courseID = item.id.toString()
        rtEvtContBean.courseName = item.title
        // hasLock true maps to "1" and false or null to "2". isFree 1 maps to "1" and any other
        // value to "2".
        rtEvtContBean.unlockCourseStatus = if (item.hasLock == true) "1" else "2"
        rtEvtContBean.chargingModel = if (item.isFree == 1) "1" else "2"
        rtEvtContBean.exposurePage = "CourseCatalogue"
        reportContentShowEvent(rtEvtContBean)
    }

    /**
     * The classification joins both category ids with a dash, so ids 3 and 12 give "3-12". Only
     * modelType "param_model" becomes "Editablemodel"; every other value becomes "Model".
     */
    fun buildModelEvent(it: ModelStoreDetailBean): RTEvtContBean {
        val modelId = it.sn.toString()
        val modelName = it.modelName
        val modelKind = "${it.categoryFirstId}-${it.categorySecondId}"
        val modelSource = it.getModelSourcepath()
        val modelType = if (it.modelType == "param_model") {
            "Editablemodel"
        } else {
            "Model"
        }
        return RTEvtContBean(
            resourceType = "model",
            modelID = modelId,
            modelName = modelName,
            modelClassification = modelKind,
            modelType = modelType,
            modelSourcepath = modelSource,
            exposurePage = "HomePage"
        )
    }
}
