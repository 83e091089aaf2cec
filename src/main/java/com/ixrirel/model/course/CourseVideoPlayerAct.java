/*
 * Course video screen. Once loadData runs, tapping the play view opens a full-screen JzvdStd
 * player on the fixed videoUrl with an empty title. Tapping the projection view starts
 * CourseVideoProjectionAct. The click work lives in static helpers that take the activity
 * explicitly, so the lambdas only forward to them.
 */
package com.ixrirel.model.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.pelmebex.base.base.BaseActWithCutOut;

import databinding.CourseVideoPlayerActBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程视频播放页面
 **/
@StabilityInferred(parameters = 1)
public final class CourseVideoPlayerAct extends BaseActWithCutOut<CourseVideoPlayerActBinding> {
  public static final int $stable = 0;

  @NotNull
  public final String videoUrl = "https://cdn.example/app/video/3d/eng/confirm_accessories.mp4";

  public static final void playVideo(CourseVideoPlayerAct act, View it) {
    // Goes straight to full screen instead of first showing an inline player.
    Jzvd.startFullscreenDirectly(act, JzvdStd.class, act.videoUrl, "");
  }

  public static final void openProjection(CourseVideoPlayerAct act, View it) {
    act.startActivity(new Intent(act, CourseVideoProjectionAct.class));
  }

  @NotNull
  public final String getVideoUrl() {
    return videoUrl;
  }

  @Override
  public void loadData(@Nullable Bundle savedInstanceState) {
    // Listeners are attached only here, so both views ignore taps until loadData has run.
    getMDataBind().playView.setOnClickListener(it -> playVideo(this, it));
    getMDataBind().projectionView.setOnClickListener(it -> openProjection(this, it));
  }

  @Override
  public int setLayoutId() {
    return R.layout.course_act_course_video_player;
  }

  @Override
  @Nullable
  public View setTopView() {
    return null;
  }
}
