package com.tmall.wireless.fun.activity;

import com.tmall.wireless.module.TMActivity;

/**
 * 发帖. Only the class that the pages brought in with the post detail open; the posting area (9)
 * writes the page itself (its model and messages), which replaces this one.
 */
public class TMPostCreateActivity extends TMActivity {
}
