package com.tmall.wireless.fun.activity;

import com.tmall.wireless.module.TMActivity;

/**
 * 个人主页. Placeholder until the profile area brings in its model (TMPostProfileModel): pages
 * open it with model data "intent_post_usernick" or "key_intent_post_user_id".
 */
public class TMPostProfileActivity extends TMActivity {
}
