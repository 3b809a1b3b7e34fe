/*
 * Request object for the queryHome API, version 1.0, sent with a session and without ecode;
 * bucketId, parmaMap and pageCode are its query inputs.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunFetchHomeChannelRequest implements IMTOPDataObject {

    public String API_NAME = "com.tmall.wireless.industrychannel.queryHome";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public int bucketId = 0;
    public String parmaMap = null;
    public String pageCode = null;
}
