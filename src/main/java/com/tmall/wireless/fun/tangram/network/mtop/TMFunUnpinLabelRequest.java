/*
 * Request to unpin a label by labelId, the counterpart of TMFunPinLabelRequest, with ecode and
 * session required.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunUnpinLabelRequest implements IMTOPDataObject{

    public String API_NAME = "mtop.tmall.sak.funer.SorLabelMtopApi.unpinLabel";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public long labelId = 0;
}
