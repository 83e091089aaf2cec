/*
 * Holds the full HTTPS addresses of four video files as compile-time String constants, read
 * statically or through instance.
 */
package com.pelmebex.bridge.config;

import androidx.annotation.NonNull;

public final class VideoUrls {
    @NonNull
    public static final String confirmAccessoriesVideo = "https://cdn.example/app/video/3d/eng/confirm_accessories_v3.mp4";
    @NonNull
    public static final String modelLoadCourseVideo =
            "https://media.example/app/video/3d/eng/model_load_course.mp4";
    @NonNull
    public static final String selfCalibrationGuideVideo =
            "https://media-east.example/app/video/3d/eng/self_calibration_guide.mp4";
    /**
     * Points to a .mov file, while the other three end in .mp4.
     */
    @NonNull
    public static final String selfCalibrationGuideHomeVideo =
            "https://media-east.example/app/video/3d/eng/self_calibration_guide_home.mov";

    @NonNull
    public static final VideoUrls instance = new VideoUrls();
}
