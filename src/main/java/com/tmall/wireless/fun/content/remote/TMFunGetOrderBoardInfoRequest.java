/*
 * Request object for the MTOP getOrderBoardInfo call, with encoding and session both flagged true.
 * Its only parameter, request, is a single string that stays null until set.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunGetOrderBoardInfoRequest implements IMTOPDataObject
{
    /** Common request parameters **/
    public String            API_NAME              = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getOrderBoardInfo";

    public String     VERSION              = "1.0";

    public boolean           NEED_ECODE            = true;

    public boolean           NEED_SESSION          = true;

    /** Request parameters **/
    public String     request              = null;
}
