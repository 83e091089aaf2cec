/*
 * Holds route strings and score values for paper, exercise, mistake-book, guess-write and
 * oral-arithmetic pages, and tells whether a route belongs to one of those page kinds. Every
 * getter and checker first calls AppProcessConfig.initCommonInfoForModel(context) and only then
 * returns a fixed string or runs a substring test. That call is made on each use, even though most
 * results do not depend on what it returns. Checks use contains rather than equality, so a route
 * with a leading module segment or a longer suffix still matches.
 */
package com.pelmebex.bridge.config

import android.content.Context
import android.text.TextUtils
import com.pelmebex.base.config.AppProcessConfig

object PaperRouteConfig {
    // 路由
    const val paperRoute = "/paper"
    const val paperAudioRoute = "/paper_audio"

    const val exerciseRoute = "/exercise"
    const val exerciseAudioRoute = "/exercise_audio"

    // 错题本 路由
    const val mistakePaperRoute = "/mistake_paper"
    const val mistakePaperAudioRoute = "/mistake_paper_audio"

    // 猜写 路由
    const val guessWriteRoute = "/guess_write"
    const val guessWritePreviewRoute = "/guess_write_preview"
    const val guessWriteCnRoute = "/guess_write_cn"
    const val guessWritePreviewCnRoute = "/guess_write_preview_cn"

    // 口算 路由
    const val kousuanAnswerRoute = "/kousuan_answer"
    const val kousuanCorrectingRoute = "/kousuan_correcting"

    // leviathion 错题
    const val mistakePaperLeviathanRoute: String = "leviathan/mistake_paper"
    const val mistakePaperEpboxRoute: String = "epbox/mistake_paper"


    const val xuekewangModule: String = "xuekewang"

    /**
     * The legacy constants hold the same strings as the current routes above, so matching against
     * either set gives identical results.
     */
    const val legacyPaperRoute = "/paper"
    const val legacyPaperAudioRoute = "/paper_audio"
    const val legacyExerciseRoute = "/exercise"
    const val legacyExerciseAudioRoute = "/exercise_audio"

    const val legacyMistakePaperRoute = "/mistake_paper"
    const val legacyMistakePaperAudioRoute = "/mistake_paper_audio"


    // 分值
    const val zeroScore = 0f
    const val halfScore = 0.5f
    const val fullScore = 1f
    const val noScore = -1f


    /**
     * Always returns "/paper"; the init call is made only for its effect, and its result is
     * dropped.
     */
    fun getPaperRoute(context: Context): String {
        AppProcessConfig.initCommonInfoForModel(context)
        return "/paper"
    }

    /**
     * A null or empty route gives false without calling the init. Otherwise the result is true
     * when "/paper" appears anywhere, whichever way initCommonInfoForModel returns. For example,
     * "/paper_audio" matches, while "/mistake_paper" does not, because an underscore, not a slash,
     * comes before "paper".
     */
    fun isPaperRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/paper") == true
        } else {
            route?.contains("/paper") == true
        }
    }

    /**
     * True for any of the three audio suffixes. For example, "/exercise_audio" passes here and
     * also passes isExerciseRoute, so a caller that must tell audio pages from plain ones has to
     * test this first.
     */
    fun isPaperAudioRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            (route?.contains("/paper_audio") == true) || (route?.contains("/exercise_audio") == true) || (route?.contains("/mistake_paper_audio") == true)
        } else {
            (route?.contains("/paper_audio") == true) || (route?.contains("/exercise_audio") == true) || (route?.contains("/mistake_paper_audio") == true)
        }
    }

    fun getExerciseRoute(context: Context): String {
        AppProcessConfig.initCommonInfoForModel(context)
        return "/exercise"
    }

    /**
     * Matches "/exercise" and "/exercise_audio" alike.
     */
    fun isExerciseRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/exercise") == true
        } else {
            route?.contains("/exercise") == true
        }
    }

    /**
     * Returns "/mistake_paper" on both branches of the init result.
     */
    fun getMistakePaperRoute(context: Context): String {
        return if (AppProcessConfig.initCommonInfoForModel(context)) {
            "/mistake_paper"
        } else {
            "/mistake_paper"
        }
    }

    /**
     * Matches "/mistake_paper", "/mistake_paper_audio", "leviathan/mistake_paper" and
     * "epbox/mistake_paper", since each contains the slash-prefixed text.
     */
    fun isMistakePaperRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/mistake_paper") == true
        } else {
            (route?.contains("/mistake_paper") == true) || (route?.contains("/mistake_paper") == true)
        }
    }

    /**
     * Picks a region route with no leading slash from the init result: true gives the leviathan
     * path and false gives the epbox path.
     */
    fun getMistakePaperRegionRoute(context: Context): String {
        return if (AppProcessConfig.initCommonInfoForModel(context)) { mistakePaperLeviathanRoute
        } else { mistakePaperEpboxRoute }
    }

    /**
     * Also matches "/guess_write_cn", "/guess_write_preview" and "/guess_write_preview_cn", since
     * each contains "/guess_write".
     */
    fun isGuessWriteRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/guess_write") == true
        } else {
            route?.contains("/guess_write") == true
        }
    }

    /**
     * Runs the same test as isGuessWriteRoute, so it gives the same answer for every route.
     */
    fun isGuessWritePathRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/guess_write") == true
        } else {
            route?.contains("/guess_write") == true
        }
    }

    /**
     * Narrower than isGuessWriteRoute: "/guess_write_preview_cn" does not contain
     * "/guess_write_cn", so that route fails here.
     */
    fun isGuessWriteCnRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/guess_write_cn") == true
        } else {
            route?.contains("/guess_write_cn") == true
        }
    }

    /**
     * "/kousuan_answer" and "/kousuan_correcting" do not contain each other, so a route made of
     * either one satisfies only its own check.
     */
    fun isKousuanAnswerRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/kousuan_answer") == true
        } else {
            route?.contains("/kousuan_answer") == true
        }
    }

    fun isKousuanCorrectingRoute(context: Context, route: String?): Boolean {
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains("/kousuan_correcting") == true
        } else {
            route?.contains("/kousuan_correcting") == true
        }
    }

    /**
     * 判断 route 是否包含 destType
     */
    fun matchesDestType(context: Context, route: String?, destType: String): Boolean {
        // destType is matched as raw text, so an empty destType makes every non-empty route match.
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            route?.contains(destType) == true
        } else {
            route?.contains(destType) == true
        }
    }

    /**
     * 是否是 试卷、练习、错题本 页面路由
     */
    fun isPaperOrExerciseRoute(context: Context, route: String?): Boolean {
        // True if any of the three texts appears. "/paper" already covers "/paper_audio" and
        // "/exercise" covers "/exercise_audio", so audio routes count here as well.
        return if (TextUtils.isEmpty(route)) {
            false
        } else if (AppProcessConfig.initCommonInfoForModel(context)) {
            (route?.contains("/paper") == true) || (route?.contains("/exercise") == true) || (route?.contains("/mistake_paper") == true)
        } else {
            (route?.contains("/paper") == true) || (route?.contains("/exercise") == true) ||
                    (route?.contains("/mistake_paper") == true) || (route?.contains("/mistake_paper") == true)
        }
    }
}
