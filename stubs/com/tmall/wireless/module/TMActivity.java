/*
 * In this stub the model is created before super.onCreate runs, sendMessage hands the message
 * straight to handleMessageDelegate (false unless overridden), several methods do nothing, and
 * isDestroy turns true once onDestroy starts or the activity is finishing.
 */
package com.tmall.wireless.module;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.PageContract;

/**
 * Stand-in for the host's page base: it creates the page's model (createModelDelegate), routes
 * messages from the model to handleMessageDelegate, and passes lifecycle calls to the model.
 */
public abstract class TMActivity extends FragmentActivity implements PageContract {
    public TMModel model;
    public AccountManager accountManager = AccountManager2.getInstance();
    public boolean hasSmartBar;
    public boolean useOwnTBS;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createModelDelegate();
        super.onCreate(savedInstanceState);
    }

    public void createModelDelegate() {
    }

    protected boolean handleMessageDelegate(int what, Object data) {
        return false;
    }

    public boolean sendMessage(int what, Object data) {
        return handleMessageDelegate(what, data);
    }

    public TMModel getModel() {
        return model;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public boolean isDestroy() {
        return destroyed || isFinishing();
    }

    public String createPageSpmB() {
        return null;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    protected void setMeizuTheme(boolean meizuTheme) {
    }

    public void openHardwareAccelerated() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (model != null) {
            model.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (model != null) {
            model.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (model != null) {
            model.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }
}
