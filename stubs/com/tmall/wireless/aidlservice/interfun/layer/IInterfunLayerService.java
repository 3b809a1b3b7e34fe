package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.RemoteException;

/**
 * Stand-in for the host's interaction-layer service (an AIDL interface): shows a named component
 * with JSON data.
 */
public interface IInterfunLayerService {
    void showComponentByName(String name, String data) throws RemoteException;
}
