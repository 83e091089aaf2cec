package com.king.ultraswiperefresh.indicator.lottie;

public final class R {
  public static final class raw {
    public static final int usr_lottie_default_refreshing = 2131886084;

    private raw() {
    }
  }
}
