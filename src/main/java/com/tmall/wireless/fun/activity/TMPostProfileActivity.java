package com.tmall.wireless.fun.activity;

import com.tmall.wireless.module.TMActivity;

/**
 * 个人主页. Only the class that the pages brought in with the post detail open; the profile area (7)
 * writes the page itself (its model and messages), which replaces this one.
 */
public class TMPostProfileActivity extends TMActivity {
}
