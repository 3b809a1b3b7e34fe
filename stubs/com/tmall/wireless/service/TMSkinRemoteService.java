package com.tmall.wireless.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tmall.wireless.aidl.ISkinAidlInterface;

/**
 * Stand-in for the host's skin service, which pages bind to for the skin's images and colours: no
 * skin is installed, so it is never valid.
 */
public class TMSkinRemoteService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new ISkinAidlInterface.Stub() {
            public boolean isValid() {
                return false;
            }

            public String getImgPath(String name) {
                return null;
            }

            public String getRes(String module, String key) {
                return null;
            }
        };
    }
}
