/*
 * Carries a single nullable guidance sn, the same kind of value as the sn field in
 * GuidanceDetailResp.
 */
package com.pelmebex.base.bean

data class GuidanceMarkReq(
 val guidanceSn: String?

)
