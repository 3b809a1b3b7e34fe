/*
 * Request object for the MTOP getPostsLikedBy call, with encoding off and a session required. It
 * names the liking user both by likerId and by likerNick, next to page parameter and query option
 * strings, all 0 or null until a caller sets them.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunGetPostsLikedByRequest implements IMTOPDataObject
{
    /** Common request parameters **/
    public String            API_NAME              = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsLikedBy";

    public String     VERSION              = "1.0";

    public boolean           NEED_ECODE            = false;

    public boolean           NEED_SESSION          = true;

    /** Request parameters **/
    public String     pageParam            =  null;

    public String     queryOptions         =  null;

    public long     likerId               =  0L;

    public String     likerNick            =  null;
}
