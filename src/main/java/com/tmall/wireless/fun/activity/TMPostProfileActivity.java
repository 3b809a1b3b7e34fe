package com.tmall.wireless.fun.activity;

import com.tmall.wireless.module.TMActivity;

/**
 * The user profile page (area 7 brings it in full); here only the class that the album pages open.
 */
public class TMPostProfileActivity extends TMActivity {
}
