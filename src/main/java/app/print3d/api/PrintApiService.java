/*
 * Declares the Retrofit endpoints of the printing backend: print jobs and slicing, the model
 * catalogue and downloads, devices, login and account data, guidance, messages, regions, courses,
 * AI models, partner device checks and file transfer. Every interface method except downloadFile
 * ends with a Continuation parameter, so it is a Kotlin suspend function as seen from Java. For
 * these, Retrofit builds the request from the annotations, suspends the caller and resumes it with
 * the body decoded into the declared BaseResponse type. Relative paths resolve against the
 * Retrofit instance's base URL, while @Url methods take a full URL. The nested DefaultImpls fills
 * omitted arguments from a bit mask and then delegates to the interface method.
 */
package app.print3d.api;

import com.pelmebex.base.bean.AddCollectResp;
import com.pelmebex.base.bean.AddShardDeviceReq;
import com.pelmebex.base.bean.AiModelListResp;
import com.pelmebex.base.bean.AiModelResultResp;
import com.pelmebex.base.bean.AuthResp;
import com.pelmebex.base.bean.BindPhoneLoginReq;
import com.pelmebex.base.bean.CancelJobReq;
import com.pelmebex.base.bean.CaptchaGetOtReq;
import com.pelmebex.base.bean.CaptchaResult;
import com.pelmebex.base.bean.CheckAIAuthReq;
import com.pelmebex.base.bean.CodeBookBean;
import com.pelmebex.base.bean.CourseIntroduceBean;
import com.pelmebex.base.bean.CourseRecordResp;
import com.pelmebex.base.bean.CreateAiModelReq;
import com.pelmebex.base.bean.CreateModelSeriesShardReq;
import com.pelmebex.base.bean.CreateModelSeriesShardResp;
import com.pelmebex.base.bean.CreateModelSliceReq;
import com.pelmebex.base.bean.CreateShardReq;
import com.pelmebex.base.bean.CreateShardResp;
import com.pelmebex.base.bean.CurrentSliceJobResp;
import com.pelmebex.base.bean.DeviceCreateReq;
import com.pelmebex.base.bean.DeviceInfoReq;
import com.pelmebex.base.bean.DeviceRequest;
import com.pelmebex.base.bean.DeviceStatusResp;
import com.pelmebex.base.bean.DownloadModelDropReq;
import com.pelmebex.base.bean.DownloadModelEditReq;
import com.pelmebex.base.bean.GuidanceDetailResp;
import com.pelmebex.base.bean.GuidanceListResp;
import com.pelmebex.base.bean.GuidanceMarkReq;
import com.pelmebex.base.bean.JgPushReq;
import com.pelmebex.base.bean.LastFinishJobBean;
import com.pelmebex.base.bean.LoginReq;
import com.pelmebex.base.bean.LoginResp;
import com.pelmebex.base.bean.MessageConfigResp;
import com.pelmebex.base.bean.ModelDownloadAddReq;
import com.pelmebex.base.bean.ModelDownloadAddResp;
import com.pelmebex.base.bean.ModelImportReq;
import com.pelmebex.base.bean.ModelSeriesBean;
import com.pelmebex.base.bean.ModelSliceResultResp;
import com.pelmebex.base.bean.ModelStoreDetailBean;
import com.pelmebex.base.bean.ModelStoreResp;
import com.pelmebex.base.bean.ModelWishReq;
import com.pelmebex.base.bean.ModelsProcessResp;
import com.pelmebex.base.bean.OneKeyLoginReq;
import com.pelmebex.base.bean.OssTokenResponse;
import com.pelmebex.base.bean.ParentCategoryResponse;
import com.pelmebex.base.bean.PersonalInfoBean;
import com.pelmebex.base.bean.PhoneLoginReq;
import com.pelmebex.base.bean.PhoneLoginResp;
import com.pelmebex.base.bean.PrintJobFeedbackReq;
import com.pelmebex.base.bean.PrintRecordListResp;
import com.pelmebex.base.bean.PrinterDeviceResp;
import com.pelmebex.base.bean.ProvinceBean;
import com.pelmebex.base.bean.QueryDownloadReq;
import com.pelmebex.base.bean.QueryDownloadResp;
import com.pelmebex.base.bean.RecordPrintQualitySatisfiedReq;
import com.pelmebex.base.bean.Scad2stlReq;
import com.pelmebex.base.bean.Scad2stlResp;
import com.pelmebex.base.bean.SendCmdReq;
import com.pelmebex.base.bean.Submit3DPrintReq;
import com.pelmebex.base.bean.UpdateInfoResp;
import com.pelmebex.base.bean.UpdateModelsResp;
import com.pelmebex.base.bean.UserActionReq;
import com.pelmebex.base.bean.WebPageResp;
import com.pelmebex.base.bean.WxLoginReq;
import com.pelmebex.base.bean.WxLoginResp;
import com.pelmebex.network.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 3D打印API接口
 */
public interface PrintApiService {

    /**
     * Posts a Submit3DPrintReq to the create path and yields a String as the response data.
     * submitPrintJob below takes the same body type but posts it to the print path.
     */
    @POST("print3d/api/v1/printJob/create")
    Object createPrintJob(@Body @NotNull Submit3DPrintReq body, @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Same request and response types as createPrintJob; only the path differs, so the server
     * decides what each step does with the same body.
     */
    @POST("print3d/api/v1/printJob/print")
    Object submitPrintJob(@Body @NotNull Submit3DPrintReq body, @NotNull Continuation<? super BaseResponse<String>> continuation);

    @GET("print3d/api/v1/printJob/currentSliceJob")
    Object getCurrentSliceJob(@Query("deviceSn") @Nullable String deviceSn, @NotNull Continuation<? super BaseResponse<CurrentSliceJobResp>> continuation);

    @GET("print3d/api/v1/printJob/lastFinishJob")
    Object getLastFinishJob(@NotNull Continuation<? super BaseResponse<LastFinishJobBean>> continuation);

    /**
     * The sn query is marked NotNull, so it is always sent. The result shares ModelSliceResultResp
     * with queryModelSlice.
     */
    @GET("print3d/api/v1/printJob/detail")
    Object getPrintJobDetail(@Query("sn") @NotNull String sn, @NotNull Continuation<? super BaseResponse<ModelSliceResultResp>> continuation);

    /**
     * Posts a CreateModelSliceReq and yields a String. The same body type is later sent to
     * queryModelSlice to read the slice result as ModelSliceResultResp.
     */
    @POST("print3d/api/v1/printJob/createSlice")
    Object createPrintJobSlice(@Body @Nullable CreateModelSliceReq body, @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Uses POST with a body rather than GET with query parameters, so all lookup fields travel
     * inside CreateModelSliceReq.
     */
    @POST("print3d/api/v1/printJob/query")
    Object queryModelSlice(@Body @Nullable CreateModelSliceReq body, @NotNull Continuation<? super BaseResponse<ModelSliceResultResp>> continuation);

    @POST("print3d/api/v1/printJob/feedbackList")
    Object submitPrintFeedback(@Body @NotNull PrintJobFeedbackReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * cancelPrintJob, autoPrintJob and rejectPrintJob all send a CancelJobReq and expect untyped
     * Object data. Only the last path segment tells the three actions apart.
     */
    @POST("print3d/api/v1/printJob/cancel")
    Object cancelPrintJob(@Body @Nullable CancelJobReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/printJob/auto")
    Object autoPrintJob(@Body @Nullable CancelJobReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/printJob/reject")
    Object rejectPrintJob(@Body @Nullable CancelJobReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Both paging arguments are primitive ints, so they are always present. For example, pageNum 2
     * and pageSize 20 give ?pageNum=2&pageSize=20.
     */
    @Nullable
    @GET("print3d/api/v1/printJob/page")
    Object queryPrintJobPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @NotNull Continuation<? super BaseResponse<PrintRecordListResp>> continuation);

    /**
     * Posts a RecordPrintQualitySatisfiedReq. The parameter name does not match its type, but the
     * type decides what is serialised.
     */
    @POST("print3d/api/v1/printJob/satisfied")
    Object submitPrintSatisfaction(@Body @NotNull RecordPrintQualitySatisfiedReq reportPrintStatusReq , @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * One of three methods that hit the same model/page path. This one filters by modelType, and
     * DefaultImpls.queryModelEditable supplies "param_model" when the caller omits that argument.
     */
    @GET("print3d/api/v1/model/page")
    Object queryModelEditable(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                              @Query("modelType") @NotNull String modelType,
                              @NotNull Continuation<? super BaseResponse<ModelStoreResp>> continuation);

    /**
     * Same path as queryModelEditable but filters by category ids. Either id may be null; a null
     * id is dropped from the query, so passing both as null pages the store without a category
     * filter.
     */
    @GET("print3d/api/v1/model/page")
    Object queryModelsByCategory(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                 @Query("categoryFirstId") @Nullable String categoryFirstId,
                                 @Query("categorySecondId") @Nullable String categorySecondId,
                                 @NotNull Continuation<? super BaseResponse<ModelStoreResp>> continuation);

    /**
     * The third variant of model/page. Query values are added in parameter order and nulls are
     * skipped, so null category ids with modelFrom "a", subjectType "b", grade "c", page 1 and
     * size 10 give ?modelFrom=a&subjectType=b&grade=c&pageNum=1&pageSize=10.
     */
    @GET("print3d/api/v1/model/page")
    Object querySubjectModels(@Query("categoryFirstId") @Nullable String categoryFirstId,
                              @Query("categorySecondId") @Nullable String categorySecondId,
                              @Query("modelFrom") @NotNull String modelFrom,
                              @Query("subjectType") @NotNull String subjectType,
                              @Query("grade") @NotNull String grade,
                              @Query("pageNum") int pageNum,
                              @Query("pageSize") int pageSize,
                              @NotNull Continuation<? super BaseResponse<ModelStoreResp>> continuation);

    /**
     * bindDevice and createDevice send the same DeviceCreateReq to different paths and ignore the
     * response data's type.
     */
    @POST("print3d/api/v1/devices/bind")
    Object bindDevice(@Body @NotNull DeviceCreateReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/devices/create")
    Object createDevice(@Body @NotNull DeviceCreateReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/devices/list")
    Object getDeviceList(@NotNull Continuation<? super BaseResponse<List<PrinterDeviceResp>>> continuation);

    /**
     * Returns one PrinterDeviceResp. A null deviceSn leaves the query out, so the server receives
     * no serial.
     */
    @GET("print3d/api/v1/devices/info")
    Object getDeviceInfo(@Query("deviceSn") @Nullable String deviceSn,
                         @NotNull Continuation<? super BaseResponse<PrinterDeviceResp>> continuation);

    @GET("print3d/api/v1/devices/hpDevice")
    Object getHpDevice(@NotNull Continuation<? super BaseResponse<PrinterDeviceResp>> continuation);

    /**
     * Looks a device up by mac rather than serial. deviceStatus further down returns the same
     * DeviceStatusResp from the partner path, where it also sends Authorization and Biz headers.
     */
    @GET("print3d/api/v1/devices/status")
    Object getDeviceStatus(@Query("mac") @Nullable String mac, @NotNull Continuation<? super BaseResponse<DeviceStatusResp>> continuation);

    /**
     * getDeviceStateMark and clickMaterialDeplete are both GETs keyed by deviceSn that answer with
     * a Boolean payload.
     */
    @GET("print3d/api/v1/devices/deviceStateMark")
    Object getDeviceStateMark(@Query("deviceSn") @Nullable String deviceSn, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    @GET("print3d/api/v1/devices/clickMaterialDeplete")
    Object clickMaterialDeplete(@Query("deviceSn") @Nullable String deviceSn, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    @GET("print3d/api/v1/devices/gotoBuy")
    Object getBuyUrl(@NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Both query values are nullable and are dropped when null. getCreateModelDetail uses the same
     * two names and the same ModelStoreDetailBean result on a different path.
     */
    @GET("print3d/api/v1/model/detail")
    Object getModelDetail(@Query("modelSn") @Nullable String modelSn,@Query("deviceType") @Nullable String deviceType,
                          @NotNull Continuation<? super BaseResponse<ModelStoreDetailBean>> continuation);

    @GET
    @Nullable
    @Streaming
    Object downloadFileStream(@Url @NotNull String fileUrl, @Header("download-key") @NotNull String downloadKey, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * The RxJava form of downloadFileStream, with the same URL, header and streaming rule.
     * Retrofit can only create this method when an RxJava call adapter is registered. The Response
     * wrapper keeps the HTTP status and headers next to the unbuffered body.
     */
    @GET
    @Streaming
    @NotNull
    Observable<Response<ResponseBody>> downloadFile(@Url @NotNull String fileUrl, @Header("download-key") @NotNull String downloadKey);

    /**
     * The mango header travels next to the phone query. DefaultImpls.sendSms fills it with "1"
     * when bit 2 of its mask is set.
     */
    @GET("print3d/api/v1/auth/sendSms")
    Object sendSms(@Query("phone") @NotNull String phone, @Header("mango") @NotNull String encryptedMango,@NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Login, captcha, WeChat-style login, one-click login, checkCode and bindWx all take the mango
     * header, and each has a DefaultImpls helper that defaults it to "1".
     */
    @POST("print3d/api/v1/auth/phoneLogin")
    Object phoneLogin(@Body @NotNull PhoneLoginReq body, @Header("mango") @NotNull String encryptedMango, @NotNull Continuation<? super BaseResponse<PhoneLoginResp>> continuation);

    /**
     * The only argument besides the Continuation is the mango header, so DefaultImpls.getCaptcha
     * tests mask bit 1 rather than bit 2.
     */
    @GET("print3d/api/v1/auth/generateCaptcha")
    Object getCaptcha(@Header("mango") @NotNull String encryptedMango, @NotNull Continuation<? super BaseResponse<CaptchaResult>> continuation);

    /**
     * Unlike getCaptcha and sendSms, this endpoint sends no mango header. Everything it needs
     * travels in CaptchaGetOtReq.
     */
    @POST("print3d/api/v1/auth/verifyCaptchaAndSendSms")
    Object verifyCaptchaAndSendSms(@Body @NotNull CaptchaGetOtReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/auth/phoneRegister")
    Object phoneRegister(@Body @NotNull PhoneLoginReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Takes a CheckAIAuthReq and returns an AuthResp. No header is added here.
     */
    @POST("print3d/api/v1/auth/checkAppAuth")
    Object checkAppAuth(@Body @NotNull CheckAIAuthReq body, @NotNull Continuation<? super BaseResponse<AuthResp>> continuation);

    /**
     * The WxLoginResp type returned here is also returned by bindWx and getNewToken.
     */
    @POST("print3d/api/v1/auth/wxAppLogin")
    Object wxAppLogin(@Body @NotNull WxLoginReq body, @Header("mango") @NotNull String encryptedMango, @NotNull Continuation<? super BaseResponse<WxLoginResp>> continuation);

    @POST("print3d/api/v1/auth/wxBindPhoneLogin")
    Object wxBindPhoneLogin(@Body @NotNull BindPhoneLoginReq body, @Header("mango") @NotNull String encryptedMango, @NotNull Continuation<? super BaseResponse<PhoneLoginResp>> continuation);

    @POST("print3d/api/v1/auth/oneClickLogin")
    Object loginOneKey(@Body @NotNull OneKeyLoginReq body, @Header("mango") @NotNull String encryptedMango, @NotNull Continuation<? super BaseResponse<PhoneLoginResp>> continuation);

    /**
     * Reuses PhoneLoginReq, which is also the body of phoneLogin, phoneRegister, updatePhone and
     * logoff, so one request type serves several account actions.
     */
    @POST("print3d/api/v1/auth/checkCode")
    Object checkCode(@Body @NotNull PhoneLoginReq body, @Header("mango") @NotNull String encryptedMango, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Model import and the scad-to-stl conversion are plain JSON POSTs. The conversion answers
     * with a Scad2stlResp.
     */
    @POST("print3d/api/v1/model/import")
    Object importModel(@Body @NotNull ModelImportReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/model/scad2stl")
    Object convertScadToStl(@Body @NotNull Scad2stlReq body, @NotNull Continuation<? super BaseResponse<Scad2stlResp>> continuation);

    /**
     * The info, edit, add, page and drops paths under modelDownloads share state on the server.
     * add returns the same ModelDownloadAddResp that info reads back by sn.
     */
    @GET("print3d/api/v1/modelDownloads/info")
    Object getModelDownloadInfo(@Query("sn") @NotNull String sn, @NotNull Continuation<? super BaseResponse<ModelDownloadAddResp>> continuation);

    @POST("print3d/api/v1/modelDownloads/edit")
    Object editModelDownload(@Body @NotNull DownloadModelEditReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/modelDownloads/add")
    Object addModelDownload(@Body @NotNull ModelDownloadAddReq body, @NotNull Continuation<? super BaseResponse<ModelDownloadAddResp>> continuation);

    /**
     * Paging here is carried in a QueryDownloadReq body, unlike the catalogue endpoints, which
     * page through query parameters.
     */
    @POST("print3d/api/v1/modelDownloads/page")
    Object queryModelDownloadPage(@Body @Nullable QueryDownloadReq body, @NotNull Continuation<? super BaseResponse<QueryDownloadResp>> continuation);

    @POST("print3d/api/v1/modelDownloads/drops")
    Object dropModelDownloads(@Body @NotNull DownloadModelDropReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * queryActiveModels and queryLatestModels take the same four query parameters as
     * queryModelsByCategory and differ only in path.
     */
    @GET("print3d/api/v1/model/active")
    Object queryActiveModels(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                             @Query("categoryFirstId") @Nullable String categoryFirstId,
                             @Query("categorySecondId") @Nullable String categorySecondId,
                             @NotNull Continuation<? super BaseResponse<ModelStoreResp>> continuation);

    @GET("print3d/api/v1/model/latest")
    Object queryLatestModels(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                             @Query("categoryFirstId") @Nullable String categoryFirstId,
                             @Query("categorySecondId") @Nullable String categorySecondId,
                             @NotNull Continuation<? super BaseResponse<ModelStoreResp>> continuation);

    /**
     * Takes no arguments and returns a list of ModelStoreDetailBean, the same item type
     * getModelDetail returns singly.
     */
    @GET("print3d/api/v1/model/blindBox")
    Object getBlindBoxModels(@NotNull Continuation<? super BaseResponse<List<ModelStoreDetailBean>>> continuation);

    @GET("print3d/api/v1/model/clickLatestModel")
    Object clickLatestModel(@NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/modelUserLog/action")
    Object logUserAction(@Body @NotNull UserActionReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * markGuidance posts a mark and gets a Boolean back. getGuidanceFinishMark reads a Boolean per
     * deviceType, which is omitted when null.
     */
    @POST("print3d/api/v1/guidance/mark")
    Object markGuidance(@Body @NotNull GuidanceMarkReq body, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    @GET("print3d/api/v1/guidance/finishMark")
    Object getGuidanceFinishMark(@Query("deviceType") @Nullable String deviceType, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    @GET("print3d/api/v1/guidance/info")
    Object getGuidanceInfo(@Query("sn") @Nullable String sn, @NotNull Continuation<? super BaseResponse<GuidanceDetailResp>> continuation);

    @GET("print3d/api/v1/guidance/list")
    Object getGuidanceList(@Query("deviceType") @Nullable String deviceType, @NotNull Continuation<? super BaseResponse<List<GuidanceListResp>>> continuation);

    /**
     * addCollection and cancelCollection send the same AddCollectResp type as their request body.
     */
    @POST("print3d/api/v1/collection/add")
    Object addCollection(@Body @NotNull AddCollectResp body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @POST("print3d/api/v1/collection/cancel")
    Object cancelCollection(@Body @NotNull AddCollectResp body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @GET("print3d/api/v1/modelCategory/tree")
    Object getModelCategoryTree(@NotNull Continuation<? super BaseResponse<List<ParentCategoryResponse>>> continuation);

    /**
     * A GET without arguments whose payload is an UpdateModelsResp.
     */
    @GET("print3d/api/v1/model/getUpdateModelCount")
    Object getUpdateModelCount(@NotNull Continuation<? super BaseResponse<UpdateModelsResp>> continuation);

    @POST("print3d/api/v1/modelExpectations/add")
    Object addModelWish(@Body @NotNull ModelWishReq body, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * Posts a WxLoginReq to the users path and returns a WxLoginResp, the same pair used by
     * wxAppLogin. The mango header is defaulted to "1" by DefaultImpls.bindWx.
     */
    @POST("print3d/api/v1/users/bindWx")
    Object bindWx(@Body @NotNull WxLoginReq body, @Header("mango") @NotNull String encryptedMango, @NotNull Continuation<? super BaseResponse<WxLoginResp>> continuation);

    @POST("print3d/api/v1/users/updatePhone")
    Object updatePhone(@Body @NotNull PhoneLoginReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Both query values are optional. DefaultImpls.queryUsersDetail turns omitted ones into null
     * so that Retrofit leaves them out of the URL.
     */
    @GET("print3d/api/v1/users/info")
    Object queryUsersDetail(@Query("ip") @Nullable String ip, @Query("mobileDevice") @Nullable String mobileDevice, @NotNull Continuation<? super BaseResponse<PersonalInfoBean>> continuation);

    /**
     * Takes no arguments and yields a WxLoginResp, so a token refresh reuses the login response
     * shape.
     */
    @GET("print3d/api/v1/users/getNewToken")
    Object getNewToken(@NotNull Continuation<? super BaseResponse<WxLoginResp>> continuation);

    @POST("print3d/api/v1/users/updateInfo")
    Object updateUserInfo(@Body @NotNull UpdateInfoResp body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Logoff posts the same PhoneLoginReq used for phone login.
     */
    @POST("print3d/api/v1/users/logoff")
    Object logoff(@Body @NotNull PhoneLoginReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The payload is a boxed Integer, so a response without data can decode to null rather than
     * zero.
     */
    @GET("print3d/api/v1/message/queryUnreadCount")
    Object getUnreadMessageCount(@NotNull Continuation<? super BaseResponse<Integer>> continuation);

    @GET("print3d/api/v1/message/queryMsgConfig")
    Object getMessageConfig(@NotNull Continuation<? super BaseResponse<MessageConfigResp>> continuation);

    @POST("print3d/api/v1/message/saveMsgConfig")
    Object saveMessageConfig(@Body @NotNull MessageConfigResp body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * getProvinces, getCities and getAreas all return ProvinceBean lists. Cities are looked up by
     * provinceCode and areas by cityCode.
     */
    @GET("print3d/api/v1/region/provinces")
    Object getProvinces(@NotNull Continuation<? super BaseResponse<List<ProvinceBean>>> continuation);

    @GET("print3d/api/v1/region/areas")
    Object getAreas(@Query("cityCode") @NotNull String cityCode, @NotNull Continuation<? super BaseResponse<List<ProvinceBean>>> continuation);

    @GET("print3d/api/v1/region/cities")
    Object getCities(@Query("provinceCode") @NotNull String provinceCode, @NotNull Continuation<? super BaseResponse<List<ProvinceBean>>> continuation);

    /**
     * addShardDevice answers with a Boolean, while createUserDeviceShard answers with a
     * CreateShardResp. getCourseShare reuses that same response type.
     */
    @POST("print3d/api/v1/userDevices/addShard")
    Object addShardDevice(@Body @NotNull AddShardDeviceReq body, @NotNull Continuation<? super BaseResponse<Boolean>> continuation);

    @POST("print3d/api/v1/userDevices/createShard")
    Object createUserDeviceShard(@Body @NotNull CreateShardReq body, @NotNull Continuation<? super BaseResponse<CreateShardResp>> continuation);

    /**
     * Course paging uses the same always-sent int pageNum and pageSize pair as the other page
     * endpoints.
     */
    @GET("print3d/api/v1/course/pageList")
    Object queryCoursePage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @NotNull Continuation<? super BaseResponse<CourseRecordResp>> continuation);

    @GET("print3d/api/v1/course/introduce")
    Object getCourseIntroduce(@NotNull Continuation<? super BaseResponse<CourseIntroduceBean>> continuation);

    @GET("print3d/api/v1/course/share")
    Object getCourseShare(@Query("courseSn") @Nullable String courseSn,@NotNull Continuation<? super BaseResponse<CreateShardResp>> continuation);

    /**
     * This path has no print3d prefix, so against the same base URL it resolves outside the
     * print3d/api/v1 tree.
     */
    @POST("api/v1/usertag/auth/save")
    Object saveJgPushTag(@Body @NotNull JgPushReq body, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * code is required and courseSn is optional. With courseSn null, only ?code= is sent.
     */
    @GET("print3d/api/v1/scan/query")
    Object queryScanCode(@Query("code") @NotNull String code,
                         @Query("courseSn") @Nullable String courseSn,
                         @NotNull Continuation<? super BaseResponse<Object>> continuation);

    @GET("print3d/api/v1/open/webPage")
    Object getWebPage(@NotNull Continuation<? super BaseResponse<WebPageResp>> continuation);

    @GET("print3d/api/v1/codeBooks/querySubjects")
    Object querySubjects(@NotNull Continuation<? super BaseResponse<List<CodeBookBean>>> continuation);

    @GET("print3d/api/v1/codeBooks/queryGrades")
    Object queryGrades(@Query("subject") @NotNull String subject, @NotNull Continuation<? super BaseResponse<List<CodeBookBean>>> continuation);

    /**
     * AI models are paged by query, and one model is read back by sn through getAiModelDetail.
     */
    @GET("print3d/api/v1/aiModel/page")
    Object queryAiModelPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @NotNull Continuation<? super BaseResponse<AiModelListResp>> continuation);

    @Nullable
    @GET("print3d/api/v1/aiModel/detail")
    Object getAiModelDetail(@Query("sn") @NotNull String sn, @NotNull Continuation<? super BaseResponse<AiModelResultResp>> continuation);

    /**
     * Posts a CreateAiModelReq and yields a String payload.
     */
    @POST("print3d/api/v1/aiModel/model")
    Object createAiModel(@Body @NotNull CreateAiModelReq body, @NotNull Continuation<? super BaseResponse<String>> continuation);

    /**
     * Takes no arguments and returns ModelsProcessResp. getCreateModelDetail reads one created
     * model as a ModelStoreDetailBean.
     */
    @GET("print3d/api/v1/createModel/processModels")
    Object getProcessingModels(@NotNull Continuation<? super BaseResponse<ModelsProcessResp>> continuation);

    @GET("print3d/api/v1/createModel/detail")
    Object getCreateModelDetail(@Query("sn") @Nullable String sn,
                                     @Query("deviceType") @Nullable String deviceType,
                                     @NotNull Continuation<? super BaseResponse<ModelStoreDetailBean>> continuation);

    /**
     * Posts a DeviceRequest to change the selected device. The response data is untyped.
     */
    @POST("print3d/api/v1/devices/changeSelected")
    Object changeSelectedDevice(@Body @NotNull DeviceRequest deviceRequest, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The partner path under print3d/partner/v1 authenticates with Authorization and Biz headers
     * instead of mango. DefaultImpls.deviceAdd fills in Biz when bit 4 is set.
     */
    @POST("print3d/partner/v1/check/add")
    Object deviceAdd(@Body @NotNull DeviceInfoReq deviceInfoReq, @Header("Authorization") @NotNull String encryptedMango, @Header("Biz") @NotNull String biz, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Unlike deviceAdd, sendCmd and deviceStatus, this partner call sends only the Biz header and
     * no Authorization. It answers with a LoginResp.
     */
    @POST("print3d/partner/v1/check/login")
    Object checkLogin(@Body @NotNull LoginReq loginReq, @Header("Biz") @NotNull String biz, @NotNull Continuation<? super BaseResponse<LoginResp>> continuation);

    /**
     * The SendCmdReq body is nullable. The Authorization value is taken from the parameter named
     * encryptedMango.
     */
    @POST("print3d/partner/v1/check/cmd")
    Object sendCmd(@Body @Nullable SendCmdReq sendCmdReq, @Header("Authorization") @NotNull String encryptedMango, @Header("Biz") @NotNull String biz, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Returns the same DeviceStatusResp as getDeviceStatus, but the mac goes through the partner
     * path with Authorization and Biz headers.
     */
    @GET("print3d/partner/v1/check/status")
    Object deviceStatus(@Query("mac") @NotNull String mac, @Header("Authorization") @NotNull String encryptedMac, @Header("Biz") @NotNull String biz, @NotNull Continuation<? super BaseResponse<DeviceStatusResp>> continuation);


    /**
     * Creating a series share returns a CreateModelSeriesShardResp. The recommended series come
     * back as a ModelSeriesBean list.
     */
    @POST("print3d/api/v1/modelSeries/createShard")
    Object createModelSeriesShard(@Body @NotNull CreateModelSeriesShardReq body, @NotNull Continuation<? super BaseResponse<CreateModelSeriesShardResp>> continuation);

    @GET("print3d/api/v1/modelSeries/recommendList")
    Object getRecommendedModelSeries(@NotNull Continuation<? super BaseResponse<List<ModelSeriesBean>>> continuation);

    @Multipart
    @POST
    Object uploadFile(@Url @NotNull String fileUrl, @PartMap @NotNull HashMap<String, RequestBody> hashMap, @Part @NotNull MultipartBody.Part file, @Header("upload-key") @NotNull String uploadkey, @NotNull Continuation<Object> continuation);

    /**
     * ruleCode and suffix are required queries. The mango header defaults to "1" through
     * DefaultImpls.getOssTokenRest.
     */
    @GET("print3d/api/v1/obs/token")
    Object getOssTokenRest(@Query("ruleCode") @NotNull String ruleCode, @Query("suffix") @NotNull String suffix, @Header("mango") @NotNull String mango, @NotNull Continuation<? super BaseResponse<OssTokenResponse>> continuation);



    /**
     * Static helpers that mirror interface methods with default arguments. Each one takes the
     * target instance, the explicit arguments, an int mask and a trailing Object. The value 1 << n
     * in the mask marks the n-th argument, counted from zero after the instance, as omitted.
     */
    final class DefaultImpls {
        /**
         * Bit 2 marks the header as omitted. With mask 2 and obj null, str becomes "1" and the
         * call becomes wxAppLogin(req, "1", continuation). With mask 0, the caller's str passes
         * through unchanged.
         */
        public static /* synthetic */ Object wxAppLogin(PrintApiService printService, WxLoginReq wxLoginReq, String str, Continuation continuation, int i, Object obj) {
            // The trailing Object must be null. Any other value throws
            // UnsupportedOperationException before defaults are applied or a request is built.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wxAppLogin");
            }
            if ((i & 2) != 0) {
                str = "1";
            }
            return printService.wxAppLogin(wxLoginReq, str, continuation);
        }

        public static /* synthetic */ Object wxBindPhoneLogin(PrintApiService printService, BindPhoneLoginReq bindPhoneLoginReq, String str, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wxBindPhoneLogin");
            }
            if ((i & 2) != 0) {
                str = "1";
            }
            return printService.wxBindPhoneLogin(bindPhoneLoginReq, str, continuation);
        }

        public static /* synthetic */ Object bindWx(PrintApiService printService, WxLoginReq wxLoginReq, String str, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindWx");
            }
            if ((i & 2) != 0) {
                str = "1";
            }
            return printService.bindWx(wxLoginReq, str, continuation);
        }

        public static /* synthetic */ Object checkCode(PrintApiService printService, PhoneLoginReq phoneLoginReq, String str, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkCode");
            }
            if ((i & 2) != 0) {
                str = "1";
            }
            return printService.checkCode(phoneLoginReq, str, continuation);
        }

        public static /* synthetic */ Object loginOneKey(PrintApiService printService, OneKeyLoginReq oneKeyLoginReq, String str, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginOneKey");
            }
            if ((i & 2) != 0) {
                str = "1";
            }
            return printService.loginOneKey(oneKeyLoginReq, str, continuation);
        }

        public static /* synthetic */ Object phoneLogin(PrintApiService printService, PhoneLoginReq phoneLoginReq, String str, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: phoneLogin");
            }
            if ((i & 2) != 0) {
                str = "1";
            }
            return printService.phoneLogin(phoneLoginReq, str, continuation);
        }

        public static /* synthetic */ Object sendSms(PrintApiService printService, String str, String str2, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendSms");
            }
            if ((i & 2) != 0) {
                str2 = "1";
            }
            return printService.sendSms(str, str2, continuation);
        }

        /**
         * getCaptcha has only one argument before the Continuation, so its omitted flag is bit 1.
         */
        public static /* synthetic */ Object getCaptcha(PrintApiService printService, String str, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCaptcha");
            }
            // With mask 1, the header becomes "1". With mask 0, the caller's value is sent as
            // given.
            if ((i & 1) != 0) {
                str = "1";
            }
            return printService.getCaptcha(str, continuation);
        }

        /**
         * Both arguments are optional. With mask 3, ip and mobileDevice both become null and
         * Retrofit drops both, so the URL carries no query string. With mask 2, only mobileDevice
         * is dropped.
         */
        public static /* synthetic */ Object queryUsersDetail(PrintApiService printService, String str, String str2, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryUsersDetail");
            }
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            return printService.queryUsersDetail(str, str2, continuation);
        }

        /**
         * The third argument, modelType, is bit 4. With mask 4, page 1 and size 10, the request is
         * model/page?pageNum=1&pageSize=10&modelType=param_model.
         */
        public static /* synthetic */ Object queryModelEditable(PrintApiService printService, int i, int i2, String str, Continuation continuation, int i3, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryModelEditable");
            }
            if ((i3 & 4) != 0) {
                str = "param_model";
            }
            return printService.queryModelEditable(i, i2, str, continuation);
        }

        /**
         * Only the two category ids have defaults, on bits 1 and 2. The remaining five arguments
         * always pass through as given.
         */
        public static /* synthetic */ Object querySubjectModels(PrintApiService printService, String str, String str2, String str3, String str4, String str5, int i, int i2, Continuation continuation, int i3, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: querySubjectModels");
            }
            if ((i3 & 1) != 0) {
                str = null;
            }
            if ((i3 & 2) != 0) {
                str2 = null;
            }
            return printService.querySubjectModels(str, str2, str3, str4, str5, i, i2, continuation);
        }

        /**
         * Bit 4 is the third argument, biz, which gets a fixed default. The auth value has no
         * default and is always the caller's.
         */
        public static Object sendCmd(PrintApiService systemService, SendCmdReq req, String auth, String biz, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendCmd");
            }
            if ((i & 4) != 0) {
                biz = "ZXBPartner";
            }
            return systemService.sendCmd(req, auth, biz, continuation);
        }

        /**
         * checkLogin has no auth argument, so biz is its second argument and is flagged by bit 2
         * rather than bit 4.
         */
        public static Object checkLogin(PrintApiService systemService, LoginReq req, String biz, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkLogin");
            }
            if ((i & 2) != 0) {
                biz = "ZXBPartner";
            }
            return systemService.checkLogin(req, biz, continuation);
        }

        public static Object deviceAdd(PrintApiService systemService, DeviceInfoReq req, String auth, String biz, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deviceAdd");
            }
            if ((i & 4) != 0) {
                biz = "ZXBPartner";
            }
            return systemService.deviceAdd(req, auth, biz, continuation);
        }

        /**
         * As with deviceAdd and sendCmd, bit 4 fills only biz. mac and auth pass through
         * unchanged.
         */
        public static Object deviceStatus(PrintApiService systemService, String mac, String auth, String biz, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deviceStatus");
            }
            if ((i & 4) != 0) {
                biz = "ZXBPartner";
            }
            return systemService.deviceStatus(mac, auth, biz, continuation);
        }

        /**
         * scene and fileName are passed on positionally as ruleCode and suffix. Bit 4 marks mango
         * as omitted and sets it to "1".
         */
        public static Object getOssTokenRest(PrintApiService systemService, String scene, String fileName, String mango, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOssTokenRest");
            }
            if ((i & 4) != 0) {
                mango = "1";
            }
            return systemService.getOssTokenRest(scene, fileName, mango, continuation);
        }
    }
}
