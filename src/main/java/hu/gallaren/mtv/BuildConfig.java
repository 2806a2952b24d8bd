package hu.gallaren.mtv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hu.gallaren.hungaria";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pattern";
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "1.14.3";
  public static final boolean PATTERN = true;
}
