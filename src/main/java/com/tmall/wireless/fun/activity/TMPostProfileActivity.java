package com.tmall.wireless.fun.activity;

import com.tmall.wireless.module.TMActivity;

/**
 * Placeholder for the profile page (TMPostProfileModel), which area 7's issue writes in full; it is here, bare, only so
 * that the area 3 pages that open it compile. Area 3's tests check only that it is opened.
 */
public class TMPostProfileActivity extends TMActivity {
}
