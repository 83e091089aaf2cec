package com.pelmebex.base.init

import com.pelmebex.base.bean.QySet

/**
 * The customer-service (Qiyu) library of the app, injected into the screens that open it
 * (QiYuModule provides it): set up for real once the user is known, told who the user is, opened
 * from the personal page and signed out with the user.
 */
interface QiyuInitializer : AppInitializer {
    /** The real set-up, after the privacy policy was accepted and the user detail loaded. */
    fun realInitLib()

    /** Hands the signed-in user (sn, name, phone) to the customer service. */
    fun setUserInfo()

    /** Opens the customer-service conversation as [set] says (source page, robot first, direct). */
    fun openService(set: QySet)

    /** Ends the customer-service session of the user who signed out. */
    fun logout()
}

/** Same as [QiyuInitializer]. */
typealias QiyuManager = QiyuInitializer

/** Same as [QiyuInitializer]. */
typealias QiyuService = QiyuInitializer
