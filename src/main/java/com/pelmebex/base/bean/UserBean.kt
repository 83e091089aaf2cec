/*
 * Holds one user's profile, login credentials, membership and VIP flags, school stage, region and
 * settings as a mutable, Serializable data class. The primary constructor takes every field, and
 * the later fields have defaults. The no-arg constructor fills strings with "", numbers with 0,
 * booleans with false and nullable fields with null, except that useWpsConvert is true and
 * userIdentityMode is Student. The companion factories start from that empty bean and then set
 * only the identity and credential fields they receive.
 */
package com.pelmebex.base.bean

import java.io.Serializable
import java.util.ArrayList

/**
 *
 * 用户个人的信息
 *
 * */

data class UserBean(
    var userid: Long, //数字ID
    var sn: String, //用户编号,唯一ID
    var kidToken : String,
    var name: String, //用户昵称
    var childName : String? ,
    var mobile: String, //手机号码
    var avatar: String, //头像
    var childAvatar: String, //孩子头像
    var bindWechat: Int,
    var authtoken: String, //交互权限凭证
    var refreshtoken: String, //刷新凭证
    var unionid: String,    // 微信 unionid
    var createdAt: String,  //创建日期
    var createdAtMills :Long ,//时间戳 注册的日期
    var stageParent: String,
    var stageParentId: String?,
    var stageParentSn: String?,
    var stageRoot: String,
    var stageRootName: String,//学段
    var stageSn: String,
    var stageName: String,
    var resourceStageId: String?,
    var isForeverMember : Boolean,
    var vip : Boolean,
    var preVip : Boolean,
    var svip : Boolean,
    var province : String?,
    var city : String?,
    var district : String?,
    var zipCodeProvince : String?,
    var zipCodeCity : String?,
    var zipCodeDistrict : String?,
    var baseMemberImg : String?,
    var preschoolMemberImg : String?,
    var schoolMemberImg : String?,
    var aipaperImg : String?,
    var aiexerciseImg : String?,
    var planImg : String?,
    var vipExpiresAt : String?,
    var svipExpiresAt : String?,
    var subscriped : Boolean?,
    var birthday : String?,
    var weChatSubscribed : Boolean?,
    var hasReadFilePermission : Boolean?,
    var userDeleteRecordSn : String?,
    var useWpsConvert : Boolean,
    var schoolName: String?, //学校名称
    var schoolId: String?, //学校id
    var subjectList : ArrayList<SubjectBean>?,
    var semester : Semester?,
    var isLifetimeVipMember : Boolean = false ,  //终身版会员
    var isLifetimeSVipMember : Boolean = false ,  //终身版SVip会员
    var alreadyCheckin:Boolean = false,
    var quota : Int = 0,
    var storage : Int = 0,
    var isLifetimeAiPaperVip: Boolean = false,
    var isZuLinVip: Boolean = false,
    var zuLinVipExpiresAt: String? = null,
    var wechatCompanySubscribed:Boolean  = false,
    var isShareGiveMember: Boolean = false,
    var experienceVip: Boolean = false  , //是否为体验会员
    var verifyUserAgeDate : String? = null,
    var abTestGroup: List<ABTestGroupBean>? = null,
    var newVersionPoint : Boolean = false,
    var adTag : String? = null ,
    var isNoAdMember : Boolean = false ,
    var aiPaperVipExpiresAt : String? = null,
    var svipExpiresAt2 : Long = 0 ,
    var vipExpiresAt2 : Long = 0 ,
    var userIdentityMode  : String = IDENTITY_MODE_STUDENT, //用户当前模式
    var weekNum: Int? = null,   //周进度
) : Serializable {
    //空的默认用户信息
    constructor(): this(
        0,
        "",
        "",
        "",
        null,
        "",
        "",
        "",
        0,
        "",
        "",
        "",
        "",
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        false,
        false,
        null,
        true,
        null,
        null,
        null,
        null,
        false,
        false,
        false,
        0,
        0,
        false,
        false,
        null,
        false,
        false,
        false,
        null,
        null,
        false,
        null,
        false,
        null,
        0,
        0,
        IDENTITY_MODE_STUDENT,
        null,
    )

     // Static-style factories and constants shared by every UserBean; nothing in it keeps state
     // between calls.
     companion object{

         // JvmStatic lets Java callers write UserBean.buildUser(...) directly instead of going
         // through the Companion instance.
         @JvmStatic
        fun buildUser(name: String, avatar: String, sn: String, mobile: String): UserBean {
            // Starting from the no-arg bean means authtoken, refreshtoken and unionid stay "", and
            // userid stays 0, so a bean built here carries no credentials.
            val bean = UserBean()
            bean.name = name
            bean.sn = sn
            bean.mobile = mobile
            bean.avatar = avatar
            // The same fresh instance is returned on each call, so callers can keep setting its
            // var fields without affecting other beans.
            return bean
        }


        // Same as the four-argument overload, but it also copies the three credential strings.
        // Every field not passed in keeps its no-arg default.
        @JvmStatic
        fun buildUser(
            name: String,
            avatar: String,
            sn: String,
            mobile: String,
            authtoken: String,
            refreshtoken: String,
            unionid: String
        ): UserBean {
            // Each call builds a new empty bean rather than sharing one, because the fields are
            // var and would otherwise leak between users.
            val bean = UserBean()
            bean.name = name
            bean.sn = sn
            bean.mobile = mobile
            bean.avatar = avatar
            bean.authtoken = authtoken
            bean.refreshtoken = refreshtoken
            bean.unionid = unionid
            return bean
        }

        //用户信息配置参数
        const val USER_SET_VALUE_ONE = 1
        // Integer setting values defined next to USER_SET_VALUE_ONE; this class only declares
        // them.
        const val USER_SET_VALUE_TWO = 2

        // Possible values of userIdentityMode. Both the primary constructor default and the no-arg
        // constructor pick IDENTITY_MODE_STUDENT.
        const val IDENTITY_MODE_PARENT = "Parent"
        const val IDENTITY_MODE_STUDENT = "Student"
    }

}
