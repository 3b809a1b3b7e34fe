/*
 * Request to pin a label by labelId through the label API, version 1.0, with ecode and session
 * required.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunPinLabelRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.tmall.sak.funer.SorLabelMtopApi.pinLabel";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public long labelId = 0;
}
