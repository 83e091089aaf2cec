/*
 * String keys for check-in task kinds, held as public constants. The private constructor together
 * with INSTANCE mirrors a Kotlin object, so no other instance can be made. Matching on these keys
 * depends on exact spelling and case: the values mix camelCase, all-lowercase and one snake_case
 * key, and a value's casing does not always follow its constant name.
 */
package com.pelmebex.event.data;

import androidx.annotation.NonNull;

public final class CheckInTaskType {
    @NonNull
    public static final String AFTER_CLASS_EX = "afterClassEx";
    @NonNull
    public static final String AI_PRECISE_REVIEW_PLAN = "AIpreciseReviewPlan";
    @NonNull
    public static final String CN_SYNCALLIG = "cnSyncallig";
    @NonNull
    public static final String CUSTOM_CALLIG = "customCallig";
    @NonNull
    public static final String CUSTOM_ORAL = "customOral";
    @NonNull
    public static final String EDU_RESOURCE_LIB = "edu_resource_lib";
    @NonNull
    public static final String ENG_COMCORR = "engComcorr";
    @NonNull
    public static final String ERROR_PRINT = "errorPrint";
    /**
     * Example of the casing mismatch: MEMBER_PURCH maps to the all-lowercase "memberpurch", and
     * PLAY_VIDEO maps to "playvideo".
     */
    @NonNull
    public static final String MEMBER_PURCH = "memberpurch";
    @NonNull
    public static final String NAME_SHEET = "nameSheet";
    @NonNull
    public static final String ORAL_CALCORR = "oralCalcorr";
    @NonNull
    public static final String PAPER = "paper";
    @NonNull
    public static final String PAPER_RENO = "paperReno";
    @NonNull
    public static final String PLAY_VIDEO = "playvideo";
    @NonNull
    public static final String SCAN_CODECORR = "scanCodecorr";
    @NonNull
    public static final String XBINFO = "XBinfo";
    /**
     * The only instance. The class has no instance state, so INSTANCE serves only as a handle.
     */
    @NonNull
    public static final CheckInTaskType INSTANCE = new CheckInTaskType();

    private CheckInTaskType() {
    }
}
