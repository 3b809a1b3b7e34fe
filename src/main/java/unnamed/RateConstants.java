/*
 * Holds the string keys and names used by the rating module and its render and submit error
 * reports; the fields are mutable statics.
 */
package unnamed;

public class RateConstants {
    public static String rateModuleKey = "TM_RATE";
    public static String rateBizName = "天猫APP_评价";
    public static String errorReportName = "ANDROID_异常报表";
    public static String singleRenderErrorKey = "rate_singleRender_error";
    public static String singleSubmitErrorKey = "rate_singleSubmit_error";
}
