/*
 * Exposes the printing service's model-store, subject, grade, collection, wish and feedback
 * endpoints as suspend functions. Every method forwards its arguments to one PrintApiService call
 * inside requestRest2 from BaseRepository, passes a string label with it, and returns the
 * resulting KFBResponse. The class holds no state beyond the injected service, so its methods can
 * be called in any order.
 */
package com.ixrirel.model.model.model

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.AddCollectResp
import com.pelmebex.base.bean.CodeBookBean
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LastFinishJobBean
import com.pelmebex.base.bean.ModelSeriesBean
import com.pelmebex.base.bean.ModelStoreReq
import com.pelmebex.base.bean.ModelStoreResp
import com.pelmebex.base.bean.ModelWishReq
import com.pelmebex.base.bean.ParentCategoryResponse
import com.pelmebex.base.bean.PrintJobFeedbackReq
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.bean.RecordPrintQualitySatisfiedReq
import com.pelmebex.base.bean.SubjectModelReq
import com.pelmebex.base.bean.UpdateModelsResp
import javax.inject.Inject

/**
 * The Application goes to BaseRepository, and the service is kept for every request below.
 */
class ModelRepository @Inject constructor(
    application: Application,
    private val restApi: PrintApiService
) : BaseRepository(application) {
    suspend fun getUpdateModelCount(
    ): KFBResponse<UpdateModelsResp> =requestRest2("getUpdateModelCount") {
        restApi.getUpdateModelCount()
    }

    suspend fun clickLatestModel(
    ): KFBResponse<Any> =requestRest2("clickLatestModel") {
        restApi.clickLatestModel()
    }

    suspend fun querySubjects(
    ): KFBResponse<List<CodeBookBean>> =requestRest2("querySubjects") {
        restApi.querySubjects()
    }
    suspend fun queryGrades(
        id :String
    ): KFBResponse<List<CodeBookBean>> =requestRest2("queryGrades") {
        // The id is passed through unchanged, with no checks here, so an empty id reaches the
        // service as is.
        restApi.queryGrades(id)
    }
    suspend fun recordPrintQualitySatisfied(
        jobId: String,
        satisfied:Boolean

    ): KFBResponse<Any> =requestRest2("recordPrintQualitySatisfied") {
        // Both arguments are packed into one RecordPrintQualitySatisfiedReq, job id first, which
        // becomes the single request object.
        restApi.submitPrintSatisfaction(RecordPrintQualitySatisfiedReq(jobId,satisfied))
    }
    //获取模型分类
    suspend fun queryModelCategory(

    ): KFBResponse<List<ParentCategoryResponse>> =requestRest2("queryModelCategory") {
        restApi.getModelCategoryTree()
    }
    //提交打印反馈
    suspend fun submitPrintFeedback(
        images: List<String>,
        content:String
    ): KFBResponse<Any> =requestRest2("printJobFeedbackList") {
        // The label given to requestRest2 here is "printJobFeedbackList" rather than the method
        // name.
        restApi.submitPrintFeedback(PrintJobFeedbackReq(images,content))
    }
    //模型系列推荐
    suspend fun queryModelSeriesRecommend(
    ): KFBResponse<List<ModelSeriesBean>> =requestRest2("queryModelSeriesRecommend") {
        restApi.getRecommendedModelSeries()
    }
    suspend fun queryLastFinishJob(
    ): KFBResponse<LastFinishJobBean> =requestRest2("queryLastFinishJob") {
        restApi.getLastFinishJob()
    }
    //查询模型列表
    suspend fun queryModelPage(
        req: ModelStoreReq
    ): KFBResponse<ModelStoreResp> =requestRest2("queryModelPage") {
        // Only four fields of ModelStoreReq are read and passed by position: page number, page
        // size, first-level and then second-level category id. For example, pageNum 1 and pageSize
        // 20 go through as given, along with both category ids.
        restApi.queryModelsByCategory(req.pageNum,req.pageSize,req.categoryFirstId,req.categorySecondId)
    }

    suspend fun queryModelEditable(
        req: ModelStoreReq
    ): KFBResponse<ModelStoreResp> =requestRest2("queryModelLatest") {
        // The category ids in req are ignored, and only paging is taken from it. The third
        // argument is always the fixed string "param_model".
        restApi.queryModelEditable(req.pageNum,req.pageSize, "param_model")
    }

    suspend fun querySubjectModels(
        req: SubjectModelReq
    ): KFBResponse<ModelStoreResp> =requestRest2("querySubjectModels") {
        // The first two arguments are always null. They are followed by source, subject type,
        // grade and paging from req, in that order.
        restApi.querySubjectModels(null,null,req.modelFrom,req.subjectType,req.grade,req.pageNum,req.pageSize)
    }

    //最新模型
    suspend fun queryModelLatest(
        req: ModelStoreReq
    ): KFBResponse<ModelStoreResp> =requestRest2("queryModelLatest") {
        restApi.queryLatestModels(req.pageNum,req.pageSize,req.categoryFirstId,req.categorySecondId)
    }
    //热门模型
    suspend fun queryModelHot(
        req: ModelStoreReq
    ): KFBResponse<ModelStoreResp> =requestRest2("queryModelHot") {
        // This takes the same four fields as queryModelLatest and queryModelPage and differs only
        // in the endpoint called.
        restApi.queryActiveModels(req.pageNum,req.pageSize,req.categoryFirstId,req.categorySecondId)
    }

    //获取之前添加过的打印机
    suspend fun queryCurDevice(
    ): KFBResponse<PrinterDeviceResp> =requestRest2("queryCurDevice") {
        restApi.getHpDevice()
    }

    //添加模型心愿
    suspend fun addModelWish(
       req:ModelWishReq
    ): KFBResponse<Boolean> =requestRest2("addModelWish") {
        // The service's Boolean result is returned inside the KFBResponse without changes.
        restApi.addModelWish(req)
    }
    //收藏模型
    suspend fun addCollection(
        req:AddCollectResp
    ): KFBResponse<Any> =requestRest2("addCollection") {
        restApi.addCollection(req)
    }
    //取消收藏
    suspend fun cancelCollection(
        req:AddCollectResp
    ): KFBResponse<Any> =requestRest2("cancelCollection") {
        // Adding and cancelling both take AddCollectResp, so one object built by the caller can
        // drive either call.
        restApi.cancelCollection(req)
    }

}
