/*
 * Holds the signed-in user's state in one process-wide object. The token, sn, details and printer
 * are read from SpHelper once, lazily, by load, then served from memory. Every accessor calls load
 * itself, and every setter changes the memory field and its stored copy under one lock. The
 * server-answered rights are volatile fields that clearUserData resets along with the session,
 * while the install-wide flags go to SpHelper directly with no memory copy.
 */
package com.pelmebex.base.config

import com.pelmebex.base.bean.ModelsProcessResp
import com.pelmebex.base.bean.PersonalInfoBean
import com.pelmebex.base.bean.PrinterDeviceResp
import json.JsonUtils
import prefs.SpHelper

/**
 * The signed-in user and session: the token and user sn, the user's details, the selected printer,
 * and the rights and states the server answered for this user.
 *
 * The session (token, user sn), the user's details and the selected printer are kept in SpHelper,
 * so they outlive a restart; [clearUserData] forgets them (sign-out, expired token). The guide flag
 * and the print-reminder time belong to the install and are kept on sign-out. Everything else lives
 * in memory for this run.
 *
 * Kotlin callers use the properties (`UserConfig.userSn`) or the getters (`UserConfig.getUserSn()`),
 * Java callers the getters; both read the same values.
 */
object UserConfig {
    /**
     * Keys of the stored values; a renamed key no longer finds what existing installs stored under
     * the old one.
     */
    private const val KEY_AUTH_TOKEN = "key_user_auth_token"
    private const val KEY_USER_SN = "key_user_sn"
    private const val KEY_PERSONAL_INFO = "key_user_personal_info"
    private const val KEY_PRINTER_DEVICE = "key_user_printer_device"
    private const val KEY_NEW_USER_GUIDE = "key_new_user_guide"
    private const val KEY_PRINT_LONG_TIME = "key_print_long_time"
    private const val KEY_LIMITED_MODE = "key_limited_mode"

    /** roleType of the printer's administrator (its owner). */
    const val ROLE_ADMIN = "owner"

    /** roleType of a user invited to a printer by its administrator. */
    const val ROLE_INVITE = "invite"

    /** deviceType of the EP3 printer. */
    const val DEVICE_TYPE_EP3 = "EP3"

    /**
     * Serialises load and every write of the four session fields together with their SpHelper
     * copies.
     */
    private val lock = Any()

    /**
     * Volatile so the unlocked first check in load sees a load finished on another thread; it is
     * set only after all four fields are filled.
     */
    @Volatile
    private var loaded = false
    private var token: String = ""
    private var sn: String = ""
    private var info: PersonalInfoBean? = null
    private var device: PrinterDeviceResp? = null

    /**
     * Double-checked: once loaded, the lock is skipped, and the second check inside stops two
     * threads that both passed the first from reading SpHelper twice.
     */
    private fun load() {
        if (loaded) return
        synchronized(lock) {
            if (loaded) return
            token = SpHelper.getString(KEY_AUTH_TOKEN).orEmpty()
            sn = SpHelper.getString(KEY_USER_SN).orEmpty()
            // Details and printer are stored as JSON and parsed once here, not on every getter
            // call.
            info = JsonUtils.fromJson(SpHelper.getString(KEY_PERSONAL_INFO), PersonalInfoBean::class.java)
            device = JsonUtils.fromJson(SpHelper.getString(KEY_PRINTER_DEVICE), PrinterDeviceResp::class.java)
            loaded = true
        }
    }

    // ---- session ----

    /** The session token sent with every request; "" when nobody is signed in. */
    @JvmStatic
    fun getAuthToken(): String {
        // Every accessor calls load first, so the first read after a restart returns the stored
        // token.
        load()
        return token
    }

    @JvmStatic
    fun setAuthToken(value: String?) {
        load()
        synchronized(lock) {
            // Null is kept as an empty token, which isLoggedIn reads as signed out.
            token = value.orEmpty()
            SpHelper.putString(KEY_AUTH_TOKEN, token)
        }
    }

    /**
     * Kotlin property over the JvmStatic pair; the JvmName accessors keep it from clashing with
     * getAuthToken and setAuthToken on the JVM.
     */
    var authToken: String
        @JvmName("authTokenValue") get() = getAuthToken()
        @JvmName("authTokenUpdate") set(value) = setAuthToken(value)

    /** The signed-in user's sn; "" when nobody is signed in. */
    @JvmStatic
    fun getUserSn(): String {
        load()
        return sn
    }

    @JvmStatic
    fun setUserSn(value: String?) {
        load()
        synchronized(lock) {
            sn = value.orEmpty()
            SpHelper.putString(KEY_USER_SN, sn)
        }
    }

    var userSn: String
        @JvmName("userSnValue") get() = getUserSn()
        @JvmName("userSnUpdate") set(value) = setUserSn(value)

    /** Starts a session: keeps [userSn] (when not empty) and [token]. */
    @JvmStatic
    fun saveSession(userSn: String?, token: String?) {
        // An empty or null userSn keeps the sn already stored, while the token is always written,
        // so a null token ends the session.
        if (!userSn.isNullOrEmpty()) setUserSn(userSn)
        setAuthToken(token)
    }

    /** True while a session token is kept. */
    @JvmStatic
    fun isLoggedIn(): Boolean = getAuthToken().isNotEmpty()

    /** Forgets the signed-in user: the session, the user's details, the printer and their states. */
    @JvmStatic
    fun clearUserData() {
        // Marks loaded so later getters skip load and return the cleared values without reading
        // SpHelper, even if nothing was loaded before.
        synchronized(lock) {
            token = ""
            sn = ""
            info = null
            device = null
            loaded = true
            SpHelper.remove(KEY_AUTH_TOKEN)
            SpHelper.remove(KEY_USER_SN)
            SpHelper.remove(KEY_PERSONAL_INFO)
            SpHelper.remove(KEY_PRINTER_DEVICE)
        }
        // The run-only states are reset outside the lock. The guide flag, print reminder time,
        // limited mode, phone whitelist, page version and domain fields are kept.
        aiAuth = null
        shopAuth = false
        guidanceStatus = null
        needUploadInfo = false
        mModelsProcessResp = null
        showIntroduce = null
        introduceH5Url = null
        youzanMiniApp = null
        printerYouzanMiniApp = null
    }

    // ---- the user ----

    /** The signed-in user's details, as the server last answered them. */
    @JvmStatic
    fun getPersonalInfo(): PersonalInfoBean? {
        load()
        return info
    }

    @JvmStatic
    fun setPersonalInfo(value: PersonalInfoBean?) {
        load()
        synchronized(lock) {
            info = value
            // Null removes the stored JSON, so after a restart load finds no details.
            if (value == null) SpHelper.remove(KEY_PERSONAL_INFO)
            else SpHelper.putString(KEY_PERSONAL_INFO, JsonUtils.toJson(value))
            // The details carry their own userSn and the kept sn follows it: a kept "" and details
            // with userSn "A1" make getUserSn return "A1". An empty userSn in the details leaves
            // the kept sn as it is.
            val valueSn = value?.userSn
            if (!valueSn.isNullOrEmpty() && valueSn != sn) {
                sn = valueSn
                SpHelper.putString(KEY_USER_SN, sn)
            }
        }
    }

    var personalInfo: PersonalInfoBean?
        @JvmName("personalInfoValue") get() = getPersonalInfo()
        @JvmName("personalInfoUpdate") set(value) = setPersonalInfo(value)

    /** True when the user's details must be sent to the server again (after a new sign-in). */
    @Volatile
    @JvmStatic
    var needUploadInfo: Boolean = false

    /** Phones (of the user's details) that see the developer options. */
    @JvmStatic
    val phoneWhitelist: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    /**
     * False with no details or no phone, and while the whitelist is empty.
     */
    @JvmStatic
    fun isPhoneInWhitelist(): Boolean {
        val phone = getPersonalInfo()?.phone
        return !phone.isNullOrEmpty() && phoneWhitelist.contains(phone)
    }

    // ---- the selected printer ----

    /** The printer the user works with; null when none is bound or selected. */
    @JvmStatic
    fun getPrinterDevice(): PrinterDeviceResp? {
        load()
        return device
    }

    @JvmStatic
    fun setPrinterDevice(value: PrinterDeviceResp?) {
        load()
        synchronized(lock) {
            device = value
            // As with the details, null removes the stored JSON, and any other value is stored
            // whole as JSON.
            if (value == null) SpHelper.remove(KEY_PRINTER_DEVICE)
            else SpHelper.putString(KEY_PRINTER_DEVICE, JsonUtils.toJson(value))
        }
    }

    var printerDevice: PrinterDeviceResp?
        @JvmName("printerDeviceValue") get() = getPrinterDevice()
        @JvmName("printerDeviceUpdate") set(value) = setPrinterDevice(value)

    /**
     * Exact, case-sensitive match with ROLE_ADMIN; a null roleType, as with no printer selected,
     * is not admin.
     */
    @JvmStatic
    fun isAdminRole(roleType: String?): Boolean = roleType == ROLE_ADMIN

    /** True when the user administers the selected printer. */
    @JvmStatic
    fun isAdmin(): Boolean = isAdminRole(getPrinterDevice()?.roleType)

    /** True when the user was invited to the selected printer. */
    @JvmStatic
    fun isInvite(): Boolean = getPrinterDevice()?.roleType == ROLE_INVITE

    /**
     * Case-sensitive: "ep3" does not match.
     */
    @JvmStatic
    fun isEp3Device(deviceType: String?): Boolean = deviceType == DEVICE_TYPE_EP3

    /** True in the app's limited mode (kept in SpHelper, off unless set). */
    @JvmStatic
    fun isLimitedMode(): Boolean = SpHelper.getBoolean(KEY_LIMITED_MODE)

    /**
     * Written straight to SpHelper without caching; clearUserData leaves it.
     */
    @JvmStatic
    fun setLimitedMode(limited: Boolean) = SpHelper.putBoolean(KEY_LIMITED_MODE, limited)

    // ---- install-wide flags ----

    /** True once the new-user guide was completed (or skipped) on this install. */
    @JvmStatic
    fun getNewUserGuide(): Boolean = SpHelper.getBoolean(KEY_NEW_USER_GUIDE)

    @JvmStatic
    fun setNewUserGuide(done: Boolean) = SpHelper.putBoolean(KEY_NEW_USER_GUIDE, done)

    /**
     * Kotlin property over getNewUserGuide and setNewUserGuide, read fresh from SpHelper each
     * time.
     */
    var newUserGuide: Boolean
        @JvmName("newUserGuideValue") get() = getNewUserGuide()
        @JvmName("newUserGuideUpdate") set(value) = setNewUserGuide(value)

    /** When the user last asked not to be reminded before printing (ms); 0 when never. */
    @JvmStatic
    fun getPrintLongTime(): Long = SpHelper.getLong(KEY_PRINT_LONG_TIME)

    @JvmStatic
    fun setPrintLongTime(time: Long) = SpHelper.putLong(KEY_PRINT_LONG_TIME, time)

    var printLongTime: Long
        @JvmName("printLongTimeValue") get() = getPrintLongTime()
        @JvmName("printLongTimeUpdate") set(value) = setPrintLongTime(value)

    // ---- rights and states the server answered (this run) ----

    /** AI modelling right; null until the server answered. */
    @Volatile
    @JvmStatic
    var aiAuth: Boolean? = null

    /**
     * False rather than null before the server answered, so it reads as no right; clearUserData
     * sets it back to false.
     */
    @Volatile
    @JvmStatic
    var shopAuth: Boolean = false

    /** Whether the user finished the printer guidance; null until the server answered. */
    @Volatile
    @JvmStatic
    var guidanceStatus: Boolean? = null

    /** The user's last modelling progress (image and text modelling). */
    @Volatile
    @JvmStatic
    var mModelsProcessResp: ModelsProcessResp? = null

    /**
     * Statuses that count as running. Any other status, or no progress at all, lets a new one
     * start: with mModelsProcessResp null, modelTextStatus and modelImgStatus are both true.
     */
    private val runningStatus = listOf("waiting", "processing", "pending")

    /** True when no text modelling is running (a new one may start). */
    @JvmStatic
    val modelTextStatus: Boolean
        get() = !runningStatus.contains(mModelsProcessResp?.text?.status)

    /** True when no image modelling is running (a new one may start). */
    @JvmStatic
    val modelImgStatus: Boolean
        get() = !runningStatus.contains(mModelsProcessResp?.image?.status)

    /** The route arguments (JSON) of the running text modelling. */
    @JvmStatic
    val modelTextParams: String
        get() = JsonUtils.toJson(mapOf("modelingType" to "textModeling", "sn" to mModelsProcessResp?.text?.sn))

    /** The route arguments (JSON) of the running image modelling. */
    @JvmStatic
    val modelImgParams: String
        get() = JsonUtils.toJson(mapOf("modelingType" to "imageModeling", "sn" to mModelsProcessResp?.image?.sn))

    /**
     * Null until set this run; clearUserData resets it together with introduceH5Url and both
     * mini-program fields.
     */
    @Volatile
    @JvmStatic
    var showIntroduce: Boolean? = null

    @Volatile
    @JvmStatic
    var introduceH5Url: String? = null

    @Volatile
    @JvmStatic
    var youzanMiniApp: String? = null

    @Volatile
    @JvmStatic
    var printerYouzanMiniApp: String? = null

    /** The version of the web pages cached on this install. */
    @Volatile
    @JvmStatic
    var currentH5Version: String? = null

    /** Web page domains the server handed out (null: the built-in ones). */
    @Volatile
    @JvmStatic
    var LINK_WEB_DOMAIN_DYNAMIC: String? = null

    @Volatile
    @JvmStatic
    var LINK_WEB_DOMAIN_DYNAMIC_MODEL: String? = null

    @Volatile
    @JvmStatic
    var LINK_WEB_DOMAIN_DYNAMIC_GRAFFITI: String? = null
}

/** The session side of [UserConfig] under the name some callers use. */
typealias UserSession = UserConfig
