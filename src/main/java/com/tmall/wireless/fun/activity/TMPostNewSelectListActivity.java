package com.tmall.wireless.fun.activity;

import com.tmall.wireless.module.TMActivity;

/**
 * 新建范儿兜. Only the class that the pages brought in with the post detail open; the album area (6)
 * writes the page itself (its model and messages), which replaces this one.
 */
public class TMPostNewSelectListActivity extends TMActivity {
}
