package app.buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean IS_BETA = false;

  public static final String APPLICATION_ID = "com.example.model.libbase3d";

  public static final String BUILD_TYPE = "release";
}
