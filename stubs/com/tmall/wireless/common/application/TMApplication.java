package com.tmall.wireless.common.application;

import android.app.Application;

import com.tmall.wireless.common.util.TMAppStatusUtil;

import java.io.File;
import java.net.URL;

import server.FunServer;
import server.WebServer;
import unnamed.AccountManager;

/**
 * Stand-in for the host application and its plug-in loader: it adds the module's resource apk
 * (package 0x34, built into fun-module.apk) to the app's AssetManager before any module screen
 * starts, so the module's layouts, strings and drawables resolve by their fixed ids.
 */
public class TMApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TMGlobals.setApplication(this);
        addModuleAssets();
        // a new start of the host: the server replacement and the sign-in start again from the seed
        FunServer.reset();
        AccountManager.reset();
        // plain HTTP to the hosts of the "web" settings goes to the server replacement's web side
        WebServer.install();
        TMAppStatusUtil.watch(this);
    }

    private void addModuleAssets() {
        URL apk = TMApplication.class.getClassLoader().getResource("fun-module.apk");
        if (apk == null) {
            throw new IllegalStateException("fun-module.apk is not on the class path");
        }
        String path = new File(apk.getPath()).getAbsolutePath();
        getAssets().addAssetPath(path);
    }
}
