/*
 * Request for the home notification API, version 1.0, needing a session but no ecode;
 * lastTimeStamp is sent as 0 unless set.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunFetchNotificationRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchHomeNotification";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public long lastTimeStamp = 0;
}
