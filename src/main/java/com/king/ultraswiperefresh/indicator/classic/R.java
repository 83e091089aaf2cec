package com.king.ultraswiperefresh.indicator.classic;

public final class R {
  public static final class drawable {
    public static final int usr_classic_arrow = 2131231441;

    public static final int usr_classic_refreshing = 2131231442;

    private drawable() {
    }
  }

  public static final class string {
    public static final int usr_last_load_time = 2131953223;

    public static final int usr_last_refresh_time = 2131953224;

    public static final int usr_load_completed = 2131953225;

    public static final int usr_loading = 2131953226;

    public static final int usr_pull_down_to_refresh = 2131953227;

    public static final int usr_pull_up_to_load = 2131953228;

    public static final int usr_refresh_completed = 2131953229;

    public static final int usr_refreshing = 2131953230;

    public static final int usr_release_to_load = 2131953231;

    public static final int usr_release_to_refresh = 2131953232;

    public static final int usr_time_format_pattern = 2131953233;

    private string() {
    }
  }
}
