package com.tmall.wireless.skin;

/**
 * Stand-in for the host's skin service: no skin is installed, so no skin period is valid and no
 * skin value or image exists.
 */
public class TMSkinResMgr {
    private static final TMSkinResMgr instance = new TMSkinResMgr();

    public static TMSkinResMgr getInstance() {
        return instance;
    }

    public boolean isNavigationValid(long time) {
        return false;
    }

    public Object getRes(String module, String key) {
        return null;
    }

    public String getImagePath(String name) {
        return null;
    }
}
