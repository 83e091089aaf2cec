/*
 * Builds analytics tracking events and hands them to EventQueue, keeping the shared state every
 * event needs in one process-wide object. reportTrackBean holds the common user, device, mobile
 * and operation sections, which are filled when the object is first touched and patched later
 * through the update methods. Each add* method only calls buildEvent, which replaces dataTrack
 * with one new event. Nothing leaves the app until reportPending or sendTrackEvent pushes
 * dataTrack together with reportTrackBean. So the calls must run build first, then send, and a
 * second build before a send overwrites the first event. Content events attach the shared
 * contentRes and stamp firstcontentdisloc from resolveContentLocation, which walks the activity
 * stack.
 */
package com.pelmebex.event

import android.app.Activity
import app.core.AppDataSet
import app.device.DisplayUtils
import json.JsonUtils
import log.Logger
import app.util3.DeviceUtils as MarketNameUtils
import prefs.SpHelper
import app.sysinfo.DeviceInfo2
import app.util.isNotNullOrEmpty
import app.util.toArrayList
import app.util4.NumberUtils
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.Gio2Config
import com.pelmebex.bridge.model.WkAdsRequest
import com.pelmebex.event.data.ExportFormat
import com.pelmebex.event.data.ExportMode
import com.pelmebex.event.data.RTAttrTrackData
import com.pelmebex.event.data.RTEvtContBean
import com.pelmebex.event.data.RTEvtContBeanClp
import com.pelmebex.event.data.RTEvtContBeanCpb
import com.pelmebex.event.data.RTEvtContBeanCsc
import com.pelmebex.event.data.RTEvtContBeanCse
import com.pelmebex.event.data.RTEvtTypeBase
import com.pelmebex.event.data.RTEvtTypeContent
import com.pelmebex.event.data.RTEvtTypeContentShowExposure
import com.pelmebex.event.data.RTEvtTypeFunction
import com.pelmebex.event.data.ReportTrackBean
import com.pelmebex.event.data.ReportTrackDeviceBean
import com.pelmebex.event.data.ReportTrackEvtAttrBean
import com.pelmebex.event.data.ReportTrackEvtBean
import com.pelmebex.event.data.ReportTrackEvtContBean
import com.pelmebex.event.data.ReportTrackMobileBean
import com.pelmebex.event.data.ReportTrackOperationBean
import com.pelmebex.event.data.ReportTrackUserBean
import com.pelmebex.event.data.addFunction
import com.pelmebex.event.data.contentLocation
import com.pelmebex.event.data.currentPage
import com.pelmebex.event.data.getFunction
import com.pelmebex.event.data.getContentLocationByAct
import com.pelmebex.event.data.lastFunction
import com.pelmebex.event.data.userFrom
import com.pelmebex.event.queue.EventQueue

/**
 * A Kotlin object, so all the properties below are one set of state for the whole process, shared
 * by every caller.
 */
object RealTimeReporter {

    /** The reporter itself, for callers that reach it as RealTimeReporter.instance. */
    val instance: RealTimeReporter
        get() = this

    /**
     * When non-empty, reportPending passes this to the queue as the report code. When empty, the
     * code is passed only if the "track_report" preference is above zero, and then it is passed as
     * the empty string.
     */
    var realTimeReportCode:String = ""

    /**
     * Read by resolveContentLocation only when the activity just below the matched content page is
     * CustomFlutterBoostAct. The setter only stores the value.
     */
    var flutterFirstContentDisLoc:String = ""
    set(value) {
        field = value
    }

    //请求 通用数据，比如 user, device 等信息
    var reportTrackBean: ReportTrackBean? = null

    //埋点通用数据 和 实际数据
    var dataTrack: ReportTrackEvtBean? = null

    //单个操作 事件 类型
    var contentRes: RTEvtContBean? = null
    set(value) {
        field = value
        // Each assignment copies the global contentLocation into the new bean's contentdisloc, but
        // only when contentLocation is non-null. The bean therefore carries the location that was
        // current when it was set here.
        field?.let { res -> contentLocation?.let { res.contentdisloc = it } }
    }

    /**
     * Runs once, on the first access to the object. Properties declared below this block are
     * initialized after it runs, so the fill methods it calls must not depend on them.
     */
    init {
        if (reportTrackBean == null) {
            reportTrackBean = ReportTrackBean()
        }
        // Each fill method creates its section only when it is missing. Calling initReportTrack
        // again therefore refreshes values without replacing section objects that were already
        // handed to the queue.
        initReportTrack()
    }

    fun initReportTrack() {
        fillUser()
        fillDeviceInfo()
        fillMobileInfo()
        fillOperationInfo()
    }

    //配置 用户数据
    fun fillUser() {
        // Values are read at call time. sn and tel keep their old values when UserConfig has no
        // personal info. Each getApplication()!! throws if the application is still null, so first
        // use of this object must come after the application is set.
        if (reportTrackBean?.user == null) {
            reportTrackBean?.user = ReportTrackUserBean()
        }
        reportTrackBean?.let {
            it.user?.apply {
                val user = UserConfig.getPersonalInfo()
                if (user != null) {
                    this.sn = user.userSn
                    this.tel = user.phone
                }
                this.identity = Gio2Config.getUserIdentity()
                this.origin = userFrom
                // country and app are fixed here. updateUserInfo can replace country later; app
                // has no setter in this object.
                this.country = "86"
                this.app = "android"
                this.ip = WkAdsRequest.deviceIp(BaseApplication.getApplication()!!)
                this.biz = AppData2Set.getChannelName(BaseApplication.getApplication()!!)
                this.appver = DeviceInfo2.getVersionName(BaseApplication.getApplication())
            }
        }
    }

    /**
     * Patches only the arguments that are non-null, so a field cannot be cleared through this
     * method. For example, updateUserInfo(city = "X") changes city and leaves all other fields as
     * they are. It does nothing if user is null, which fillUser prevents.
     */
    fun updateUserInfo(country: String? = null,
                       pro: String? = null,
                       city: String? = null,
                       channel: String? = null,
                       firstDay: Int? = null,
                       newUser: Int? = null,
                       registTime: String? = null,
                       origin: String? = null,
                       la: String? = null,
                       lo: String? = null,
                       sn: String? = null,
                       tel: String? = null,
                       stage: String? = null,
                       identity: String? = null,
                       ip: String? = null) {
        reportTrackBean?.let {
            it.user?.apply {
                country?.let {
                    this.country = it
                }
                pro?.let {
                    this.pro = it
                }
                city?.let {
                    this.city = it
                }
                channel?.let {
                    this.channel = it
                }
                firstDay?.let {
                    this.isFirstDay = it
                }
                newUser?.let {
                    this.isNew = it
                }
                registTime?.let {
                    this.registTime = it
                }
                origin?.let {
                    this.origin = it
                }
                la?.let {
                    this.la = it
                }
                lo?.let {
                    this.lo = it
                }
                sn?.let {
                    this.sn = it
                }
                tel?.let {
                    this.tel = it
                }
                stage?.let {
                    this.stage = it
                }
                identity?.let {
                    this.identity = it
                }
                ip?.let {
                    this.ip = it
                }
            }
        }
    }

    //配置 设备数据
    fun fillDeviceInfo() {
        if (reportTrackBean?.device == null) {
            reportTrackBean?.device = ReportTrackDeviceBean()
        }
        // Device type and serial come from the stored printer. With no printer, the device section
        // exists but those two fields keep whatever they held before.
        var printer = com.pelmebex.base.config.UserConfig.getPrinterDevice()
        printer?.apply {
            reportTrackBean?.let {
                it.device?.apply {
                    this.deviceType = type
                    this.deviceSn = sn
                }
            }
        }
    }

    /**
     * Uses the same patch rule as updateUserInfo: null arguments leave their fields alone. It
     * returns this so it can be chained, for example updateDeviceInfo(deviceSn =
     * s).addUaEvent().reportPending().
     */
    fun updateDeviceInfo(deviceType: String? = null,
                         newDevice: Int? = null,
                         deviceRegistTime: String? = null,
                         deviceSn: String? = null,
                         deviceBrand: String? = null,
                         deviceModel: String? = null,
                         wifiSsid: String? = null, ):RealTimeReporter {
        reportTrackBean?.let {
            it.device?.apply {
                deviceType?.let {
                    this.deviceType = it
                }
                newDevice?.let {
                    this.isNewDevice = it
                }
                deviceRegistTime?.let {
                    this.deviceRegistTime = it
                }
                deviceSn?.let {
                    this.deviceSn = it
                }
                deviceBrand?.let {
                    this.deviceBrand = it
                }
                deviceModel?.let {
                    this.deviceModel = it
                }

                wifiSsid?.let {
                    this.wifiSsid = it
                }
            }
        }
        return this
    }

    //配置 手机端数据
    fun fillMobileInfo() {
        if (reportTrackBean?.mobile == null) {
            reportTrackBean?.mobile = ReportTrackMobileBean()
        }
        reportTrackBean?.let {
            it.mobile?.apply {
                this.imei = WkAdsRequest.oaid()
                var hm = DeviceUtils.getHarmonyVersion()
                var isHM = !hm.isNullOrEmpty()
                // os becomes "harmony" whenever getHarmonyVersion returns a non-empty string, and
                // "android" when it returns null or empty.
                this.os = if (isHM) "harmony" else "android"
                this.osver = DeviceUtils.getOsVersion()
                this.brand = MarketNameUtils.getMarketName()
                this.model = DeviceUtils.getModel()
                val screenSize = DeviceUtils.getScreenSize(BaseApplication.getApplication()!!)
                // Joins the first two elements of the size array with "*". For example, [1080,
                // 2400] gives "1080*2400".
                this.resolution = "${screenSize[0]}*${screenSize[1]}"
                this.dpi = "" + DisplayUtils.getDensityDpi(BaseApplication.getApplication())
                this.memory = DeviceInfo2.getTotalMemory()
                // Total internal storage is formatted by NumberUtils.formatSize and stored as a
                // string.
                this.storage = "" + NumberUtils.formatSize(DeviceUtils.getTotalInternalMemorySize())
            }
        }
    }

    /**
     * Only makes sure the operation section exists. Its sourceFrom is reset by
     * clearSourceFromReport.
     */
    fun fillOperationInfo() {
        if (reportTrackBean?.operation == null) {
            reportTrackBean?.operation = ReportTrackOperationBean()
        }
    }


    /**
     * Set by addContentBatch to the batch it just built. The setter only stores the value.
     */
    var contentResList: ArrayList<ReportTrackEvtContBean>? = null
    set(value) {
        field = value
    }

    /**
     * Cleared together with operation.sourceFrom in clearSourceFromReport.
     */
    var sourceFromAct: String? = null

    var hasLoginUserSn = ""

    var needReportLoginMethod = false

    var startTime:Long = 0

    //登陆
    fun appLogin(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        // Like every add* method here, this only builds the event into dataTrack and returns this.
        // Nothing is sent until a later call, for example appLogin().reportPending().
        this.buildEvent("AL", RTEvtTypeBase.AL.desc, contentBean)
        return this
    }

    //注册
    fun appSubscribe(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        this.buildEvent("AS", RTEvtTypeBase.AS.desc, contentBean)
        return this
    }

    fun addAppOpen(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        this.buildEvent("AOP", RTEvtTypeBase.AOP.desc, contentBean)
        return this
    }

    fun appMessage(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        // The optional list becomes the event's conts; a null list leaves conts null.
        this.buildEvent("AMM", RTEvtTypeBase.AMM.desc, contentBean, list,)
        return this
    }

    fun addLeaveEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("AEP", RTEvtTypeBase.AEP.desc, contentBean, list,)
        return this
    }

    fun addAppFunctionEnter(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null,
                            functionUse: RTEvtTypeFunction): RealTimeReporter {
        // Records the function through addFunction before building, so later getFunction or
        // lastFunction lookups see it. The enum constant's name is what gets recorded.
        addFunction(functionUse.name)
        this.buildEvent("AEC", RTEvtTypeBase.AEC.desc, contentBean, list,)
        return this
    }

    fun addAppFunctionEnterByName(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null,
                            functionUse: String? = null): RealTimeReporter {
        // Same as addAppFunctionEnter, but records a free-form string instead of an enum name.
        addFunction(functionUse)
        this.buildEvent("AEC", RTEvtTypeBase.AEC.desc, contentBean, list,)
        return this
    }

    //进入应用
    fun addAppFirstPage(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        this.buildEvent("APF", RTEvtTypeBase.APF.desc, contentBean,)
        return this
    }

    //切换首页
    fun addAppHomeClick(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        this.buildEvent("AHC", RTEvtTypeBase.AHC.desc, contentBean,)
        return this
    }

    fun addCardShowEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("ACCS", RTEvtTypeBase.ACCS.desc, contentBean, list,)
        return this
    }

    //立即打印
    fun addPrintEvent(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        // Builds type APN, the same type that addAppNotice builds.
        this.buildEvent("APN", RTEvtTypeBase.APN.desc, contentBean)
        return this
    }

    //确认打印
    fun addPrintFinalEvent(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        this.buildEvent("APC", RTEvtTypeBase.APC.desc, contentBean)
        return this
    }

    //收藏
    fun addSurePrintEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        // Builds APC, the same type as addPrintFinalEvent, and also carries a content list.
        this.buildEvent("APC", RTEvtTypeBase.APC.desc, contentBean, list,)
        return this
    }

    fun addCardClickEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("ACEC", RTEvtTypeBase.ACEC.desc, contentBean, list,)
        return this
    }

    fun appInfoBrowse(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("AIB", RTEvtTypeBase.AIB.desc, contentBean, list,)
        return this
    }

    //会员引导页
    fun addMemberSendEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("AMG", RTEvtTypeBase.AMG.desc, contentBean, list,)
        return this
    }

    fun addAseEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("ASE", RTEvtTypeBase.ASE.desc, contentBean, list,)
        return this
    }

    //使用指定时间的 AE 事件, 时间为空时使用当前时间
    fun addAeEvent(contentBean: ReportTrackEvtAttrBean? = null, time: String? = null): RealTimeReporter {
        // The time is passed as timeToUse. buildEvent also falls back to the current time for an
        // empty string. This event never carries contents.
        this.buildEvent("AE", RTEvtTypeBase.AE.desc, contentBean, null, time)
        return this
    }

    /**
     * 会员弹窗曝光
     */
    fun addMemberPopupExposure(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        Logger.e("ReportTrackAPI addMemberPopupEvent function = ${JsonUtils.toJson(getFunction())}")
        // Copies the caller's list into a new one. The beans inside are the same objects, though,
        // so their firstcontentdisloc changes are visible to the caller.
        val bufList = ArrayList<ReportTrackEvtContBean>()

        list?.let {
            bufList.addAll(it)
        }

        bufList.forEach { bean ->
            if (bean is RTEvtContBean) {
                // Only RTEvtContBean entries are stamped, using the resolved page name, or the
                // bean's own contentdisloc when resolution returns null. resolveContentLocation
                // runs once per bean.
                bean.firstcontentdisloc = resolveContentLocation()?.name ?: bean.contentdisloc
            }
        }

        this.buildEvent("AMPO", RTEvtTypeBase.AMPO.desc, contentBean, bufList)
        return this
    }

    /**
     * 会员弹窗曝光, 附带当前内容
     */
    fun addMemberPopupEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        Logger.e("ReportTrackAPI addMemberPopupEvent function = ${JsonUtils.toJson(getFunction())}")
        val bufList = ArrayList<ReportTrackEvtContBean>()

        // Puts the current contentRes first, then the caller's list. If contentRes is also in the
        // list, it appears twice.
        contentRes?.let {
            bufList.add(it)
        }
        list?.let {
            bufList.addAll(it)
        }

        bufList.forEach { bean ->
            if (bean is RTEvtContBean) {
                bean.firstcontentdisloc = resolveContentLocation()?.name ?: bean.contentdisloc
            }
        }

        this.buildEvent("AMPO", RTEvtTypeBase.AMPO.desc, contentBean, bufList)
        return this
    }

    /**
     * The parameter shadows the contentRes property, and only the argument is used. A null
     * argument sends AMPO with an empty content list.
     */
    fun addMemberPopupWithContent(contentRes: RTEvtContBean? = null, contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        Logger.e("ReportTrackAPI addMemberPopupEvent function = ${JsonUtils.toJson(getFunction())}")
        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            bufList.add(it)
        }

        bufList.forEach { bean ->
            if (bean is RTEvtContBean) {
                bean.firstcontentdisloc = resolveContentLocation()?.name ?: bean.contentdisloc
            }
        }

        this.buildEvent("AMPO", RTEvtTypeBase.AMPO.desc, contentBean, bufList)
        return this
    }

    //支付弹窗
    var memberPopPayFunction: String? = null
    set(value) {
        field = value
    }

    /**
     * Assembles contents the same way as addMemberPopupEvent: contentRes first, then list, with
     * each RTEvtContBean stamped. It builds type APNC.
     */
    fun addMpNowPayEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        Logger.e("ReportTrackAPI addMPNowPayEvent memberPopPayFunction = ${memberPopPayFunction}")
        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            bufList.add(it)
        }

        list?.let {
            bufList.addAll(it)
        }

        bufList.forEach { bean ->
            if (bean is RTEvtContBean) {
                bean.firstcontentdisloc = resolveContentLocation()?.name ?: bean.contentdisloc
            }
        }

        this.buildEvent("APNC", RTEvtTypeBase.APNC.desc, contentBean, bufList)
        return this
    }

    /**
     * Same assembly as addMpNowPayEvent, but builds type APCC.
     */
    fun addMpSurePayEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        Logger.e("ReportTrackAPI addMPSurePayEvent memberPopPayFunction = ${memberPopPayFunction}")
        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            bufList.add(it)
        }

        list?.let {
            bufList.addAll(it)
        }

        bufList.forEach { bean ->
            if (bean is RTEvtContBean) {
                bean.firstcontentdisloc = resolveContentLocation()?.name ?: bean.contentdisloc
            }
        }

        this.buildEvent("APCC", RTEvtTypeBase.APCC.desc, contentBean, bufList)
        return this
    }

    fun addExportEvent(exportFormat: ExportFormat, exportMode: ExportMode, functionUse: RTEvtTypeFunction? = null,
                       contentBeans: List<ReportTrackEvtContBean>? = null
    ): RealTimeReporter {

        val contentBean = RTAttrTrackData()
        // Falls back to lastFunction when no functionUse is given. Format and mode are stored as
        // their enum constant names.
        contentBean.functionUse = functionUse?.name ?: lastFunction
        contentBean.exportFormat = exportFormat.name
        contentBean.exportMode = exportMode.name

        this.buildEvent("AEX", RTEvtTypeBase.AEX.desc, contentBean, contentBeans)
        return this
    }

    fun addContentVideo(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        var contBeans = ArrayList<ReportTrackEvtContBean>()

        this.buildEvent("CV", RTEvtTypeContent.CV.desc, null, contBeans, )
        return this
    }

    /**
     * Wraps the single bean in a list. A null bean gives an empty list rather than null conts.
     */
    fun addContentVideoItem(contentBean: ReportTrackEvtContBean? = null): RealTimeReporter {
        val list = ArrayList<ReportTrackEvtContBean>()
        contentBean?.let {
            list.add(it)
        }
        this.buildEvent("CV", RTEvtTypeContent.CV.desc, null, list, )
        return this
    }

    fun addContentVideoEvent(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("CV", RTEvtTypeContent.CV.desc, contentBean, list, )
        return this
    }

    fun addContentVideoExposure(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        // CVE and CVP differ from addContentVideoEvent only in their type code.
        this.buildEvent("CVE", RTEvtTypeContent.CVE.desc, contentBean, list, )
        return this
    }

    fun addContentVideoPlay(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("CVP", RTEvtTypeContent.CVP.desc, contentBean, list, )
        return this
    }


    /**
     * 根据模板信息创建内容事件数据
     */
     fun buildContentRes(attrBean: ModelStoreDetailBean?): RTEvtContBean? {
        // Returns null for null input. The result is not stored here; callers assign it to
        // contentRes if later content events should carry it, which also runs that setter's
        // contentLocation copy.
        attrBean?.let {
            val exposurePage = currentPage?.name
            val contentRes = RTEvtContBean()
            contentRes.apply {
                this.resourceType = "model"
                this.modelID = attrBean.sn.toString()
                this.modelName = attrBean.modelName
                // Joins the two category ids with a hyphen. For example, 3 and 17 give "3-17".
                this.modelClassification = "${attrBean.categoryFirstId}-${attrBean.categorySecondId}"
                this.modelSourcepath = attrBean.getModelSourcepath()
                // Only "param_model" maps to "Editablemodel"; every other value, including null,
                // maps to "Model".
                this.modelType = if (attrBean.modelType == "param_model") "Editablemodel" else "Model"
                // exposurePage is the current page's name, or "HomePage" when currentPage is null.
                this.exposurePage = exposurePage ?: "HomePage"
            }
            return contentRes
        }
        return null
    }

    //根据页面栈查找内容的来源位置
    fun resolveContentLocation(module:Boolean = false): RTEvtTypeContentShowExposure? {

        // Walks the activity stack from the top to find the nearest content page, then names the
        // location from the activity below it, or deeper for some pairs. Any exception, including
        // the !! on a null activity set, returns null. module = true stops at once on
        // ResourceDetailV460Act and skips the detail pages when searching.
        try {

            val nowActivity: Activity? = AppDataSet.getCurrActivity()
            var className: String? = nowActivity?.javaClass?.simpleName
            if (className == "IppPrintSuccessAct" || className == "PrintFinishAct")
                // The print-finish pages always map to printcomRec, whatever the stack holds.
                return RTEvtTypeContentShowExposure.printcomRec
            else {

                if (module && className == "ResourceDetailV460Act") {
                    return null
                }

                val actSet = AppDataSet.getActSet()!!
                var reverseIdx = -1
                // Starting the iterator at actSet.size makes the walk go from the last element,
                // which is treated as the top of the stack.
                val reverseIter: ListIterator<Activity> = actSet.listIterator(actSet.size)
                while (reverseIter.hasPrevious()) {
                    val act: Activity? = reverseIter.previous()
                    // Null activities are skipped, so the walk continues below them.
                    val actName = act?.javaClass?.simpleName ?: continue
                    if (actName == "PaperDetailListAct" ||
                        actName == "PlanDetailAct" ||
                        actName == "CustomFlutterBoostAct" ||
                        actName == "TopicMenuListAct" || actName == "TopicMenuListV460Act") {
                        // After previous(), nextIndex() is the index of the element just returned,
                        // so reverseIdx is the matched page's own index. For example, a match at
                        // index 3 makes actSet[2] the source activity.
                        reverseIdx = reverseIter.nextIndex()
                        break
                    } else if (actName == "PaperDetailPrintActV2" || actName == "ResourceDetailV460Act") {
                        // With module set, the detail pages are passed over so the search reaches
                        // a list or plan page underneath them.
                        if (!module) {
                            reverseIdx = reverseIter.nextIndex()
                            break
                        }
                    }
                }

                if(reverseIdx != -1) {
                    // getOrNull means a match at index 0 gives a null fromAct. That null is still
                    // passed to getContentLocationByAct.
                    var fromAct = actSet.getOrNull(reverseIdx - 1)
                    var fromName = fromAct?.javaClass?.simpleName
                    if (fromName == "CustomFlutterBoostAct") {
                        // For a Flutter source, the location comes from the stored
                        // flutterFirstContentDisLoc instead of the activity.
                        return RTEvtTypeContentShowExposure.find(flutterFirstContentDisLoc)
                    } else if (module) {
                        return RTEvtTypeContentShowExposure.find(getContentLocationByAct(fromAct))
                    } else {
                        // A ResourceDetailV460Act opened from a topic or plan page takes its
                        // source one step deeper, or two steps for PlanDetailPlansAct. For
                        // example, the detail page at 4 with PlanDetailPlansAct at 3 uses
                        // actSet[1].
                        if (className == "ResourceDetailV460Act" && (fromName == "TopicMenuListV460Act" || fromName == "TopicMenuListAct" || fromName == "PlanDetailAct" || fromName == "PlanDetailPlansAct")) {
                            fromAct = if (fromName == "PlanDetailPlansAct") actSet.getOrNull(reverseIdx - 3)
                            else actSet.getOrNull(reverseIdx - 2)

                            return RTEvtTypeContentShowExposure.find(getContentLocationByAct(fromAct))
                        } else if (className == "PaperDetailPrintActV2" && fromName == "PaperDetailListAct") {
                            // A print page opened from the paper list likewise looks one activity
                            // below the list.
                            fromAct =  actSet.getOrNull(reverseIdx - 2)
                            return RTEvtTypeContentShowExposure.find(getContentLocationByAct(fromAct))
                        } else {
                            return RTEvtTypeContentShowExposure.find(getContentLocationByAct(fromAct))
                        }
                    }
                }
                // Reached when no content page is found anywhere in the stack.
                return null

            }

        } catch (e: java.lang.Exception) {
            return null
        }

    }

    /**
     * The count travels as the attribute bean. The list holds contentRes when it is set and is
     * empty otherwise.
     */
    fun addContentSubscribeCount(count: Int): RealTimeReporter {
        val list = ArrayList<ReportTrackEvtContBean>()
        val contentBean = RTEvtContBeanCsc(count)
        contentRes?.let {
            list.add(it)
        }
        this.buildEvent("CSC", RTEvtTypeContent.CSC.desc, contentBean, list, )
        return this
    }

    fun addContentShow(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            // The resolved name wins. On null, the bean falls back to its own contentdisloc, which
            // the contentRes setter may have filled. contentRes is changed in place, so the stamp
            // stays on it for later events.
            resolveContentLocation()?.let { exp ->
                it.firstcontentdisloc = exp.name
            } ?: run {
                it.firstcontentdisloc = it.contentdisloc
            }
        }

        contentRes?.let {
            bufList.add(it)
        }

        // The first element of contentBeans doubles as the attribute bean. A null or empty list
        // gives null attributes.
        this.buildEvent("CSH", RTEvtTypeContent.CSH.desc, contentBeans?.getOrNull(0), contentBeans, )
        return this
    }

    fun addContentShowEmpty(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        val list = ArrayList<ReportTrackEvtContBean>()

        // Builds the same CSH event as addContentShow, without stamping contentRes.
        this.buildEvent("CSH", RTEvtTypeContent.CSH.desc, contentBeans?.getOrNull(0), contentBeans, )
        return this
    }

    fun addContentShowItem(contentBean: ReportTrackEvtContBean? = null): RealTimeReporter {

        val list = ArrayList<ReportTrackEvtContBean>()
        contentBean?.let {
            list.add(it)
        }

        // Builds CSH with no attributes and at most one content.
        this.buildEvent("CSH", RTEvtTypeContent.CSH.desc, null, list, )
        return this
    }

    fun addContentDownload(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            resolveContentLocation()?.let { exp ->
                it.firstcontentdisloc = exp.name
            } ?: run {
                it.firstcontentdisloc = it.contentdisloc
            }
        }

        contentRes?.let {
            bufList.add(it)
        }

        // The caller's first bean serves only as attributes. The contents are contentRes alone, or
        // an empty list when contentRes is unset. Print, edit, preview and favourite below follow
        // the same pattern.
        this.buildEvent("CDN", RTEvtTypeContent.CDN.desc, contentBeans?.getOrNull(0), bufList, )
        return this
    }

    fun addDownloadItem(contentBean: ReportTrackEvtContBean? = null): RealTimeReporter {
        val list = ArrayList<ReportTrackEvtContBean>()
        contentBean?.let {
            list.add(it)
        }
        this.buildEvent("CDN", RTEvtTypeContent.CDN.desc, null, list, )
        return this
    }

    fun addContentPrint(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            resolveContentLocation()?.let { exp ->
                it.firstcontentdisloc = exp.name
            } ?: run {
                it.firstcontentdisloc = it.contentdisloc
            }
        }

        contentRes?.let {
            bufList.add(it)
        }

        // Same as addContentDownload, with type CPN.
        this.buildEvent("CPN", RTEvtTypeContent.CPN.desc, contentBeans?.getOrNull(0), bufList, )
        return this
    }

    fun addContentPrintItem(contentBean: ReportTrackEvtContBean? = null): RealTimeReporter {
        val list = ArrayList<ReportTrackEvtContBean>()
        contentBean?.let {
            list.add(it)
        }
        this.buildEvent("CPN", RTEvtTypeContent.CPN.desc, null, list, )
        return this
    }

    fun addContentEdit(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            resolveContentLocation()?.let { exp ->
                it.firstcontentdisloc = exp.name
            } ?: run {
                it.firstcontentdisloc = it.contentdisloc
            }
        }

        contentRes?.let {
            bufList.add(it)
        }

        // Same as addContentDownload, with type CED.
        this.buildEvent("CED", RTEvtTypeContent.CED.desc, contentBeans?.getOrNull(0), bufList, )
        return this
    }

    fun addContentPreview(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            resolveContentLocation()?.let { exp ->
                it.firstcontentdisloc = exp.name
            } ?: run {
                it.firstcontentdisloc = it.contentdisloc
            }
        }

        contentRes?.let {
            bufList.add(it)
        }

        // Same as addContentDownload, with type CPC.
        this.buildEvent("CPC", RTEvtTypeContent.CPC.desc, contentBeans?.getOrNull(0), bufList, )
        return this
    }

    fun addContentBatch(count: Int, contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        contentBeans?.let {
            it.forEach { bean ->
                if (bean is RTEvtContBean) {
                    bean.firstcontentdisloc = resolveContentLocation()?.name ?: bean.contentdisloc
                }
            }
        }
        // The count is sent as its decimal string. contentResList is set only after the event is
        // built, so it holds this batch as a list.
        this.buildEvent("CPB", RTEvtTypeContent.CPB.desc, RTEvtContBeanCpb(count.toString()), contentBeans, )
        contentResList = contentBeans?.toArrayList()
        return this
    }

    fun addContentSelect(contentRes: ReportTrackEvtAttrBean? = null, contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        if (contentRes is RTEvtContBeanCse) {
            // Resets the functionUse of select attributes before building. Location lookup uses
            // module = true here. The parameter shadows the contentRes property.
            contentRes.resetFunctionUse()
        }
        contentBeans?.let {
            it.forEach { bean ->
                if (bean is RTEvtContBean) {
                    bean.firstcontentdisloc = resolveContentLocation(true)?.name ?: bean.contentdisloc
                }
            }
        }

        this.buildEvent("CSE", RTEvtTypeContent.CSE.desc, contentRes, contentBeans, )
        return this
    }

    fun addContentShare(contentBean: ReportTrackEvtAttrBean? = null, contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        contentBeans?.let {
            it.forEach { bean ->
                if (bean is RTEvtContBean) {
                    // Stamps the beans with the module = true lookup, the same as
                    // addContentSelect.
                    bean.firstcontentdisloc = resolveContentLocation(true)?.name ?: bean.contentdisloc
                }
            }
        }
        this.buildEvent("CS", RTEvtTypeContent.CS.desc, contentBean, contentBeans, )
        return this
    }

    fun addContentFav(contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        val bufList = ArrayList<ReportTrackEvtContBean>()

        contentRes?.let {
            resolveContentLocation()?.let { exp ->
                it.firstcontentdisloc = exp.name
            } ?: run {
                it.firstcontentdisloc = it.contentdisloc
            }
        }

        contentRes?.let {
            bufList.add(it)
        }

        // Same as addContentDownload, with type CFA.
        this.buildEvent("CFA", RTEvtTypeContent.CFA.desc, contentBeans?.getOrNull(0), bufList, )
        return this
    }

    fun addContentOrder(contentRes: ReportTrackEvtAttrBean? = null, contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {

        contentBeans?.let {
            it.forEach { bean ->
                if (bean is RTEvtContBean) {
                    // Uses the default lookup (module = false), unlike select and share.
                    bean.firstcontentdisloc = resolveContentLocation()?.name ?: bean.contentdisloc
                }
            }
        }

        this.buildEvent("CPO", RTEvtTypeContent.CPO.desc, contentRes, contentBeans, )
        return this
    }

    fun addContentLoginPopup(add:Boolean, resContentRes:RTEvtContBean? = null): RealTimeReporter {

        val bufList = ArrayList<ReportTrackEvtContBean>()
        // An explicit bean takes priority over contentRes. In either case the bean is stamped in
        // place before it is added.
        if (resContentRes == null) {
            contentRes?.let {
                resolveContentLocation()?.let { exp ->
                    it.firstcontentdisloc = exp.name
                } ?: run {
                    it.firstcontentdisloc = it.contentdisloc
                }
            }

            contentRes?.let {
                bufList.add(it)
            }
        } else {
            resolveContentLocation()?.let { exp ->
                resContentRes.firstcontentdisloc = exp.name
            } ?: run {
                resContentRes.firstcontentdisloc = resContentRes.contentdisloc
            }

            bufList.add(resContentRes)
        }

        // true sends action "add" and false sends "remove".
        val actionType = if (add) "add" else "remove"
        val attrBean = RTEvtContBeanClp(actionType)

        this.buildEvent("CLP", RTEvtTypeContent.CLP.desc, attrBean, bufList, )

        return this
    }

    fun addPrintOrder(orderSn: String, contentBeans: List<ReportTrackEvtContBean>? = null,
                      functionUse: RTEvtTypeFunction? = null): RealTimeReporter {

        // On a trackable page, the order is sent as CPO with contentRes as its only content, and
        // contentBeans and functionUse are not used. Otherwise it is sent as APO, with
        // functionUse's name or getFunction(). isTrackablePage already requires a non-null
        // contentRes.
        if(isTrackablePage() && contentRes != null) {
            val attrBean = RTAttrTrackData(printOrderSn = orderSn)
            this.addContentOrder(attrBean, listOf(contentRes!!))
        } else {
            val attrBean = RTAttrTrackData()
            attrBean.printOrderSn = orderSn
            attrBean.functionUse = functionUse?.name ?: getFunction()

            this.buildEvent("APO", RTEvtTypeBase.APO.desc, attrBean, contentBeans, )
        }

        return this
    }

    //当前页面是否为内容相关页面
    fun isTrackablePage(): Boolean {
        // Returns false whenever contentRes is null, whatever the page. Pages are matched by
        // simple class name, so renaming one of these activities makes it stop counting.
        var ret = false
        if(contentRes == null)
            return ret
        var className: String? = AppDataSet.getCurrActivity()?.javaClass?.simpleName
        if (className == "ResourceDetailAct"
            || className == "AudioVideoPlayAct"
            || className == "PaperDetailPrintActV2"
            || className == "TopicMenuListV460Act"
            || className == "PlanDetailAct"
            || className == "PaperDetailListAct"
            || className == "ResourceDetailForHomeAct"
            || className == "CustomFlutterBoostAct"
            || className == "TopicMenuListAct"
            || className == "ResourceDetailV460Act")
            ret = true
        return ret
    }

    fun addAppNotice(contentBean: ReportTrackEvtAttrBean? = null, contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        // Builds type APN, the same as addPrintEvent, but with a content list.
        this.buildEvent("APN", RTEvtTypeBase.APN.desc, contentBean, contentBeans, )
        return this
    }


    //取消订单 事件
    fun addAppOrderCancel(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        this.buildEvent("AOC", RTEvtTypeBase.AOC.desc, contentBean, )
        return this
    }

    @JvmStatic
    fun addUaEvent(): RealTimeReporter {
        this.buildEvent("UA", RTEvtTypeBase.UA.desc, null)
        return this
    }

    /** Sends the event just built (the user-activity event) at once. */
    fun sendUaEvent() {
        // Sends whatever dataTrack holds. That is the UA event only if nothing else was built
        // since addUaEvent.
        reportPending()
    }

    //页面浏览
    fun addViewEvent(contentBean: ReportTrackEvtAttrBean? = null): RealTimeReporter {
        this.buildEvent("AV", RTEvtTypeBase.AV.desc, contentBean)
        return this
    }

    //元素点击
    fun addClickEvent(contentBean: ReportTrackEvtAttrBean? = null, functionName: String? = null): RealTimeReporter {
        // Records functionName before building, the same way addAppFunctionEnterByName does.
        addFunction(functionName)
        this.buildEvent("AEC", RTEvtTypeBase.AEC.desc, contentBean)
        return this
    }

    /** An event of the given type and name. */
    fun addAecEvent(type: String, eventName: String?, contentBean: ReportTrackEvtAttrBean? = null,
                    list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        // Passes the given type through unchanged, so it can build any event code, not only AEC.
        this.buildEvent(type, eventName, contentBean, list)
        return this
    }

    /** A content-video event with its own attributes (its uuid) and contents. */
    fun addContentVideoSingle(contentBean: ReportTrackEvtAttrBean? = null, list: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        this.buildEvent("CV", RTEvtTypeContent.CV.desc, contentBean, list)
        return this
    }

    /** Takes an event that the caller built. */
    fun setEventBean(eventBean: ReportTrackEvtBean?): RealTimeReporter {
        // Replaces dataTrack directly. Passing null makes reportPending and sendTrackEvent do
        // nothing.
        dataTrack = eventBean
        return this
    }

    /** Updates the attributes sent with every event: cv is where the user came from. */
    fun updateCommonAttrs(cv: String? = null) {
        // reportPending overwrites origin with userFrom before sending, so a value set here does
        // not survive that path. Only a direct sendTrackEvent keeps it.
        if (cv != null) {
            reportTrackBean?.user?.origin = cv
        }
    }

    fun addAppVideo(contentBean: ReportTrackEvtAttrBean? = null, contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        // Builds type AV, the same as addViewEvent, but with contents.
        this.buildEvent("AV", RTEvtTypeBase.AV.desc, contentBean, contentBeans, )
        return this
    }

    fun addContentCc(contentBean: ReportTrackEvtAttrBean? = null, contentBeans: List<ReportTrackEvtContBean>? = null): RealTimeReporter {
        contentBeans?.let {
            it.forEach { bean ->
                if (bean is RTEvtContBean) {
                    // Stamps the beans with the module = true lookup.
                    bean.firstcontentdisloc = resolveContentLocation(true)?.name ?: bean.contentdisloc
                }
            }
        }
        this.buildEvent("CC", RTEvtTypeContent.CC.desc, contentBean, contentBeans, )
        return this
    }

    //复制当前的通用数据 (user, mobile, device, operation) 到新的请求对象
    fun buildCommonTrackBean(type: String?, eventName: String?): ReportTrackBean {
        // The new bean refers to the same section objects, not copies, so a change made through
        // either bean shows in both.
        val bean = ReportTrackBean()
        bean.user = reportTrackBean?.user
        bean.mobile = reportTrackBean?.mobile
        bean.device = reportTrackBean?.device
        bean.operation = reportTrackBean?.operation
        return bean
    }

    fun withDataTrack(dataTrack: ReportTrackEvtBean?): RealTimeReporter {
        // Same effect as setEventBean.
        this.dataTrack = dataTrack
        return this
    }

    fun buildEvent(type: String, eventName: String? = null, extAttr: ReportTrackEvtAttrBean? = null
                   , conts: List<ReportTrackEvtContBean>? = null, timeToUse: String? = null):RealTimeReporter{
        // Replaces any earlier unsent event. time is timeToUse when it is non-empty, otherwise the
        // current epoch milliseconds as a decimal string. conts goes through toArrayList, and a
        // null list stays null.
        dataTrack = ReportTrackEvtBean().apply {
            this.type = type
            this.eventName = eventName
            this.time = if(!timeToUse.isNullOrEmpty())timeToUse else "" + System.currentTimeMillis()
            this.extAttr = extAttr
            this.conts = conts?.toArrayList()
        }
        return this
    }

    fun reportPending() {
        // Needs both an event and common data; otherwise it does nothing. It refreshes origin from
        // userFrom, then picks the code: with realTimeReportCode empty and the preference at 1,
        // sendTrackEvent("") is called. With both unset, the code is null.
        if(dataTrack != null && reportTrackBean != null) {
            //更新 from
            reportTrackBean?.let {
                it.user?.apply {
                    this.origin = userFrom
                }
            }
            if(realTimeReportCode.isNotNullOrEmpty() || SpHelper.getInt("track_report") > 0) {
                sendTrackEvent(realTimeReportCode)
            } else {
                sendTrackEvent()
            }
        }
    }

    fun sendTrackEvent(reportCode: String? = null) {

        // Logs the event and fills a missing sn and tel. It then hands the shared reportTrackBean
        // and the current dataTrack to the queue; dataTrack stays set afterwards.
        dataTrack?.let {
            reportTrackBean?.let {
                Logger.f("ReportTrackAPI", dataTrack?.let { JsonUtils.toJson(it) })
                fillUserInfo()
                EventQueue.obtainQueue().setReportTrackBean(reportTrackBean!!)
                EventQueue.obtainQueue().pushAsync(dataTrack!!, reportCode)
            }
        }
    }

    fun fillUserInfo() {

        // Runs only while sn is empty. tel is also refreshed only in that case, and only with a
        // non-empty phone.
        if(reportTrackBean?.user?.sn.isNullOrEmpty()) {
            var userSn = UserConfig.getUserSn()
            if(userSn.isNotNullOrEmpty())
                reportTrackBean?.user?.sn = userSn
            UserConfig.getPersonalInfo()?.phone?.let {
                if(it.isNotNullOrEmpty())
                    reportTrackBean?.user?.tel = it
            }
        }

    }

    fun clearSourceFromReport() {
        // Logs before clearing, so the log shows the values that are being removed.
        Logger.e("sourceFromAct=${sourceFromAct} sourceFrom=${reportTrackBean?.operation?.sourceFrom} " + "clearSourceFromReport")
        reportTrackBean?.operation?.sourceFrom = null
        sourceFromAct = null
    }

}
