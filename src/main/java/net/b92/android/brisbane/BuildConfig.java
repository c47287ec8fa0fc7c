package net.b92.android.brisbane;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "net.b92.android.brisbane";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rel";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "3.5";
  // Fields from build type: release
  public static final String COMMENTS_MODEL = "CommentGet";
  public static final String DOCUMENT_MODEL = "DocumentGet4";
  public static final String SECTIONS_LIST_MODEL = "SectionsListAll3";
  public static final String SECTION_MODEL = "SectionGet4";
}
