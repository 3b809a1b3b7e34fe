package com.tmall.wireless.fun.activity;

import com.tmall.wireless.module.TMActivity;

/**
 * Placeholder for the report page, which area 4's issue writes in full; it is here, bare, only so
 * that the area 3 pages that open it compile. Area 3's tests check only that it is opened.
 */
public class TMPostReportActivity extends TMActivity {
}
