/*
 * Request for the home post recommendation API, sent with both ecode and session; the paging and
 * filter fields default to 0, false or null until the caller sets them.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunFetchPostRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.tmall.sak.funer.home.recommend";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public long specialPostId = 0;
    public boolean isNext = false;
    public String compareValue = null;
    public long pageNo = 0;
    public long userId = 0;
    public long pageSize = 0;
}
