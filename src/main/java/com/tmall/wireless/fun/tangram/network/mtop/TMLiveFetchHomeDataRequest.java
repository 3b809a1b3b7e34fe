/*
 * Live home data request to the same queryHome API as TMFunFetchHomeChannelRequest, but with
 * parmaMap typed as Object and no bucketId.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMLiveFetchHomeDataRequest implements IMTOPDataObject {

    public String API_NAME = "com.tmall.wireless.industrychannel.queryHome";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String pageCode = null;
    public Object parmaMap;
}
