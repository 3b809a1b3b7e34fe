package com.tmall.wireless.util;

import com.tmall.wireless.datatype.TMStaRecord;

import java.util.Map;

/**
 * Stand-in for the host's statistics: events and page records are taken and dropped (nothing is
 * sent); spm codes are built as the host builds them ("a1z60.B.C.D").
 */
public class TMStaUtil {
    private static final String SPM_A = "a1z60";

    public static String buildSpm(String spmB, String spmC, Object spmD) {
        return SPM_A + "." + spmB + "." + spmC + "." + spmD;
    }

    public static String getSpmUrl(String spmB, String spmC, Object spmD) {
        return buildSpm(spmB, spmC, spmD);
    }

    public static String buildSpmWithIndex(String spmB, String spmC, int index) {
        return buildSpm(spmB, spmC, index);
    }

    public static String a(String spmB, String spmC, int index) {
        return buildSpm(spmB, spmC, index);
    }

    public static String buildSpmCnt(String spmB) {
        return SPM_A + "." + spmB + ".0.0";
    }

    public static String getSpmCnt(String spmB) {
        return buildSpmCnt(spmB);
    }

    /** Adds spm (and scm, when given) to a URL's query. */
    public static String appendSpmParams(String url, String scm, String spm) {
        if (url == null) {
            return null;
        }
        String joined = url + (url.contains("?") ? "&" : "?") + "spm=" + spm;
        return scm == null ? joined : joined + "&scm=" + scm;
    }

    public static void b(String event, Map<?, ?> args) {
    }

    public static void c(String event, Map<?, ?> args) {
    }

    public static void commitEvent(String event, Map<?, ?> args) {
    }

    public static void commitButtonEvent(String event, Map<?, ?> args) {
    }

    public static void commitClickEvent(String event, Map<?, ?> args) {
    }

    public static void commitCtrlEvent(String event, Map<?, ?> args) {
    }

    public static void commitCustomEvent(String event, Map<?, ?> args) {
    }

    public static void commitCustomEvent(String page, String event, Map<?, ?> args) {
    }

    public static void sendControlEvent(String event, Map<?, ?> args) {
    }

    public static void sendControlClick(String control, String action) {
    }

    public static void sendBlockEvent(String event, Map<?, ?> args) {
    }

    public static void sendPageBlockEvent(String page, String event, Map<?, ?> args) {
    }

    public static void trackClick(String event, Map<?, ?> args) {
    }

    public static void enterPage(Object page, String pageName) {
    }

    public static void leavePage(Object page, String pageName) {
    }

    public static void pageDisappear(Object page) {
    }

    public static void updatePageName(Object page, String pageName) {
    }

    public static void updatePageProperties(Object page, Map<?, ?> properties) {
    }

    public static void updatePageArgs(String pageName, Map<?, ?> args) {
    }

    public static void updatePageRecord(String pageName, TMStaRecord record) {
    }
}
