/*
 * Loads model-store data through the injected repository and hands each result to the screen,
 * either through LiveData and Compose state or through a caller's callback. Every request runs in
 * its own coroutine from launch and branches on KFBResponse: REST carries the result, and ERROR is
 * handled only when its code is not 1111. For code 1111 nothing happens at all: no state change,
 * no log, no toast and no callback. The list queries with showLoading true share mShowLoading, so
 * one spinner covers them all. queryGrades writes gradesSubject before mGrades, and
 * queryModelCategory retries itself on failure using the shared retryCount.
 */
package com.ixrirel.model.model.model

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.AddCollectResp
import com.pelmebex.base.bean.CodeBookBean
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LastFinishJobBean
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.ModelSeriesBean
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.bean.ModelStoreReq
import com.pelmebex.base.bean.ModelStoreResp
import com.pelmebex.base.bean.ParentCategoryResponse
import com.pelmebex.base.bean.SubjectModelReq
import com.pelmebex.base.bean.UpdateModelsResp
import com.pelmebex.beauty.Toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import log.Logger

/**
 *@Description：模型仓库列表ViewModel
 */
@HiltViewModel
class ModelStoreVm @Inject constructor(application: Application,
                                      private val rep: ModelRepository) : BaseViewModel(application) {

    /**
     * Compose state shared by every list query that takes showLoading. Each such call sets it to
     * true before its request starts and back to false when a REST result or a non-1111 error
     * arrives. With two requests in flight, the first one to finish hides the spinner.
     */
    val mShowLoading = mutableStateOf(LoadingDataBean())

    /**
     * Each private MutableLiveData below is written only inside this class, and the screen reads
     * it through the read-only LiveData field that follows it.
     */
    private val mutableCategoryBeans = MutableLiveData<List<ParentCategoryResponse>>()
    val mCategoryBeans: LiveData<List<ParentCategoryResponse>> = mutableCategoryBeans
    /**
     * Counts the retries of queryModelCategory. Nothing in this class resets it, so the limit of
     * three retries applies to the whole life of the ViewModel, not to each call.
     */
    private var retryCount: Int = 0

    /**
     * Unlike the other lists, this one is a public mutable var. queryModelPage fills it through
     * postValue, not through value.
     */
    var mModelBeans = MutableLiveData<List<ModelStoreDetailBean>>()

    private val mutableHotModelBeans = MutableLiveData<List<ModelStoreDetailBean>>()
    val mHotModelBeans: LiveData<List<ModelStoreDetailBean>> = mutableHotModelBeans

    private val mutableLatestModelBeans = MutableLiveData<List<ModelStoreDetailBean>>()
    val mLatestModelBeans: LiveData<List<ModelStoreDetailBean>> = mutableLatestModelBeans

    private val mutableEditableModelBeans = MutableLiveData<List<ModelStoreDetailBean>>()
    val mEditableModelBeans: LiveData<List<ModelStoreDetailBean>> = mutableEditableModelBeans

    private val mutableSubjects = MutableLiveData<List<CodeBookBean>>()
    val mSubjects: LiveData<List<CodeBookBean>> = mutableSubjects

    private val mutableGrades = MutableLiveData<List<CodeBookBean>>()
    val mGrades: LiveData<List<CodeBookBean>> = mutableGrades

    /** The subject whose grades mGrades holds, set with each grade result. */
    var gradesSubject: String? = null

    /**
     * Filled by querySubjectModels with the records of the subject and grade query, or null after
     * a non-1111 error.
     */
    private val mutableSubjectModelBeans = MutableLiveData<List<ModelStoreDetailBean>>()
    val mSubjectModelBeans: LiveData<List<ModelStoreDetailBean>> = mutableSubjectModelBeans

    /**
     * 查询模型更新数量
     */
    fun getUpdateModelCount(success: (UpdateModelsResp?) -> Unit) {
        // success gets the response body, or null after a non-1111 error, so a caller can tell the
        // two apart. For code 1111 success is never called.
        launch {
            when(val response = rep.getUpdateModelCount()){
                is KFBResponse.REST ->{
                    success(response.res)
                }
                is KFBResponse.ERROR ->{
                    // This same check on 1111 guards every error branch in the class.
                    if (response.code != 1111) {
                        success(null)
                        Logger.e("--ModelStoreVm-- getUpdateModelCount error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 查询全部科目列表
     */
    fun querySubjects() {
        launch {
            when(val response = rep.querySubjects()){
                is KFBResponse.REST ->{
                    // mSubjects holds the latest result. On a non-1111 error it is set to null, so
                    // observers drop the old list instead of keeping stale subjects.
                    mutableSubjects.value = response.res
                }
                is KFBResponse.ERROR ->{
                    if (response.code != 1111) {
                        mutableSubjects.value = null
                        Logger.e("--ModelStoreVm-- querySubjects error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 根据科目查询年级列表
     */
    fun queryGrades(subject: String) {
        launch {
            when(val response = rep.queryGrades(subject)){
                is KFBResponse.REST ->{
                    // Set before mGrades so that an observer of mGrades reads the subject that
                    // matches the new grades. After a failed query, gradesSubject keeps the
                    // previous subject while mGrades becomes null.
                    gradesSubject = subject
                    mutableGrades.value = response.res
                }
                is KFBResponse.ERROR ->{
                    if (response.code != 1111) {
                        mutableGrades.value = null
                        Logger.e("--ModelStoreVm-- queryGrades error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 根据科目年级查询模型列表
     */
    fun querySubjectModels(req: SubjectModelReq, showLoading: Boolean = true) {
        // The spinner is switched on synchronously, before launch, so it shows even before the
        // coroutine starts. Callers that refresh quietly pass false, and then the spinner is never
        // touched in either direction.
        if (showLoading) {
            mShowLoading.value = LoadingDataBean(true)
        }
        launch {
            when(val response = rep.querySubjectModels(req)){
                is KFBResponse.REST ->{
                    if (showLoading) {
                        mShowLoading.value = LoadingDataBean(false)
                    }
                    // toMutableList copies the records into a new list. A null body or null
                    // records gives null instead of an empty list.
                    mutableSubjectModelBeans.value = response.res?.records?.toMutableList()
                }
                is KFBResponse.ERROR ->{
                    if (response.code != 1111) {
                        if (showLoading) {
                            mShowLoading.value = LoadingDataBean(false)
                        }
                        mutableSubjectModelBeans.value = null
                        Logger.e("--ModelStoreVm-- querySubjectModels error:${response.error}")
                        if (response.code != 1111) {
                            Toast.getHelper().showText(response.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询编辑中的模型
     */
    fun queryModelEditable(req: ModelStoreReq, showLoading: Boolean = true) {
        // Follows the same spinner rules as querySubjectModels. The result goes to
        // mEditableModelBeans.
        if (showLoading) {
            mShowLoading.value = LoadingDataBean(true)
        }
        launch {
            when(val response = rep.queryModelEditable(req)){
                is KFBResponse.REST ->{
                    if (showLoading) {
                        mShowLoading.value = LoadingDataBean(false)
                    }
                    // Here the records list is assigned as is, with no copy, unlike the hot,
                    // subject and page queries.
                    mutableEditableModelBeans.value = response.res?.records
                }
                is KFBResponse.ERROR ->{
                    if (response.code != 1111) {
                        if (showLoading) {
                            mShowLoading.value = LoadingDataBean(false)
                        }
                        mutableEditableModelBeans.value = null
                        Logger.e("--ModelStoreVm-- queryModelEditable error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 查询最近更新模型接口
     */
    fun queryModelLatest(req: ModelStoreReq, showLoading: Boolean = true) {
        // Follows the same spinner rules as the other list queries. The result goes to
        // mLatestModelBeans.
        if (showLoading){
            mShowLoading.value = LoadingDataBean(true)
        }
        launch {
            when(val response = rep.queryModelLatest(req)){
                is KFBResponse.REST ->{
                    if (showLoading) {
                        mShowLoading.value = LoadingDataBean(false)
                    }
                    mutableLatestModelBeans.value = response.res?.records
                }
                is KFBResponse.ERROR ->{
                    if (response.code != 1111) {
                        if (showLoading) {
                            mShowLoading.value = LoadingDataBean(false)
                        }
                        mutableLatestModelBeans.value = null
                        Logger.e("--ModelStoreVm-- queryModelLatest error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 查询热门模型接口
     */
    fun queryModelHot(req: ModelStoreReq,showLoading: Boolean = true) {
        // Follows the same spinner rules as the other list queries. The result goes to
        // mHotModelBeans as a copy made with toMutableList.
        if (showLoading) {
            mShowLoading.value = LoadingDataBean(true)
        }
        launch {
            when(val response = rep.queryModelHot(req)){
                is KFBResponse.REST ->{
                    if (showLoading) {
                        mShowLoading.value = LoadingDataBean(false)
                    }
                    mutableHotModelBeans.value = response.res?.records?.toMutableList()
                }
                is KFBResponse.ERROR ->{
                    if (response.code != 1111) {
                        if (showLoading) {
                            mShowLoading.value = LoadingDataBean(false)
                        }
                        mutableHotModelBeans.value = null
                        Logger.e("--ModelStoreVm-- queryModelHot error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 查询模型分页列表
     */
    fun queryModelPage(req: ModelStoreReq, showLoading: Boolean = true) {
        if (showLoading) {
            mShowLoading.value = LoadingDataBean(true)
        }
        launch {
            when(val response = rep.queryModelPage(req)){
                is KFBResponse.REST ->{
                    if (showLoading) {
                        mShowLoading.value = LoadingDataBean(false)
                    }
                    // postValue hands the value to the main thread later instead of setting it at
                    // once. If two results are posted before that happens, observers receive only
                    // the last one.
                    mModelBeans.postValue(response.res?.records?.toMutableList())
                }
                is KFBResponse.ERROR ->{
                    if (response.code != 1111) {
                        if (showLoading) {
                            mShowLoading.value = LoadingDataBean(false)
                        }
                        mModelBeans.postValue(null)
                        Logger.e("--ModelStoreVm-- queryModelPage error:${response.error}")
                        if (response.code != 1111) {
                            Toast.getHelper().showText(response.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据分类查询第一页模型
     * @param categoryId 分类ID
     */
    fun queryModelsByCategory(categoryId: String) {
        // Builds a request for the first page of one first-level category: page 1, 10 items per
        // page.
        val req = ModelStoreReq().apply {
            this.categoryFirstId = categoryId
            this.pageNum = 1
            this.pageSize = 10
        }
        // Uses the default showLoading of true, so the spinner shows and the records arrive in
        // mModelBeans.
        queryModelPage(req)
    }

    /**
     * 模型分类，失败时延迟1秒后最多重试3次
     */
    fun queryModelCategory() {
        launch {
            when(val response = rep.queryModelCategory()){
                is KFBResponse.REST -> {
                    // The body is published as the category list. On a non-1111 error the list
                    // becomes null before any retry, so observers see the failure at once.
                    mutableCategoryBeans.value = response.res as MutableList<ParentCategoryResponse>?
                }
                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        mutableCategoryBeans.value = null
                        // delay suspends this coroutine for one second without blocking the
                        // thread, and only then is the retry launched.
                        delay(1000)
                        // Trace: the first failure raises retryCount from 0 to 1 and calls
                        // queryModelCategory again, which starts a new coroutine. When the fourth
                        // attempt fails, retryCount is already 3, so the toast shows instead.
                        // Every failure is logged, whether or not it is retried.
                        if (retryCount < 3) {
                            retryCount++
                            queryModelCategory()
                        } else {
                            Toast.getHelper().showText(response.error)
                        }
                        Logger.e("--ModelStoreVm-- queryModelCategory error:${response.error}")
                    }
                }
            }
        }
    }

    /**
     * 模型系列推荐
     */
    fun queryModelSeriesRecommend(callback: (Boolean, List<ModelSeriesBean>?) -> Unit) {
        // The callback's Boolean tells success from failure. On success the list itself may still
        // be null if the body was null.
        launch {
            when (val response = rep.queryModelSeriesRecommend()) {
                is KFBResponse.REST -> {
                    callback(true, response.res)
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        callback(false, null)
                        Logger.e("--ModelStoreVm-- queryModelSeriesRecommend error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 查询最后完成的打印任务
     */
    fun queryLastFinishJob(callback: (Boolean, LastFinishJobBean?) -> Unit) {
        // This error path calls the callback with false and null and logs, but shows no toast.
        launch {
            when (val response = rep.queryLastFinishJob()) {
                is KFBResponse.REST -> {
                    callback(true, response.res)
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        callback(false, null)
                        Logger.e("--ModelStoreVm-- queryLastFinishJob error:${response.error}")
                    }
                }
            }
        }
    }

    /**
     * 添加模型收藏
     */
    fun addCollection(req: AddCollectResp, success: () -> Unit) {
        // success runs only after a REST response. A failure shows a toast and never calls
        // success.
        launch {
            when (val response = rep.addCollection(req)) {
                is KFBResponse.REST -> {
                    // The response body is read and ignored. Callers learn only that the request
                    // succeeded.
                    response.res
                    success()
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        Logger.e("--ModelStoreVm-- addCollection error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 取消模型收藏
     */
    fun cancelCollection(req: AddCollectResp, success: () -> Unit) {
        // Mirrors addCollection: success is called only on a REST response.
        launch {
            when (val response = rep.cancelCollection(req)) {
                is KFBResponse.REST -> {
                    response.res
                    success()
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        Logger.e("--ModelStoreVm-- cancelCollection error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 上报点击最新模型，成功或失败都会回调success
     */
    fun clickLatestModel(success: () -> Unit) {
        launch {
            when (val response = rep.clickLatestModel()) {
                is KFBResponse.REST -> {
                    response.res
                    success()
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        // The click is reported and the caller goes on either way: success runs on
                        // any error except 1111, before the toast is shown.
                        success()
                        Logger.e("--ModelStoreVm-- clickLatestModel error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 记录打印质量满意度评价
     * @param printSn 打印唯一编码
     * @param satisfied 是否满意（true-满意，false-不满意）
     * @param callback 操作结果回调
     */
    fun recordPrintQualitySatisfied(printSn: String, satisfied: Boolean, callback: (Boolean) -> Unit) {
        // callback(true) runs on REST and callback(false) on a non-1111 error. For code 1111 the
        // callback is never called.
        launch {
            when (val response = rep.recordPrintQualitySatisfied(printSn, satisfied)) {
                is KFBResponse.REST -> {
                    response.res
                    callback(true)
                    Logger.e("--ModelStoreVm-- recordPrintQualitySatisfied success: printSn=$printSn, satisfied=$satisfied")
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        callback(false)
                        Logger.e("--ModelStoreVm-- recordPrintQualitySatisfied error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 提交打印反馈意见
     * @param content 问题类型列表
     * @param printSn 打印唯一编码
     * @param callback 结果回调（包含"2"、"3"、"4"类问题时为true，否则为false，请求失败时为null）
     */
    fun submitPrintFeedback(content: List<String>, printSn: String, callback: (Boolean?) -> Unit) {
        launch {
            when (val response = rep.submitPrintFeedback(content, printSn)) {
                is KFBResponse.REST -> {
                    response.res
                    // This check runs only after the server accepts the feedback. Trace: content
                    // of "1" and "3" gives true, content of "1" alone gives false, and an empty
                    // list gives false. A failed request gives null instead.
                    val hasModelProblem = content.any { it == "2" || it == "3" || it == "4" }
                    callback(hasModelProblem)
                    Logger.e("--ModelStoreVm-- submitPrintFeedback success: printSn=$printSn, hasModelProblem=$hasModelProblem")
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        callback(null)
                        Logger.e("--ModelStoreVm-- submitPrintFeedback error:${response.error}")
                        Toast.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * TAG matches the prefix that the log calls above write out inline.
     */
    companion object{
        const val TAG = "--ModelStoreVm--"
    }




}
