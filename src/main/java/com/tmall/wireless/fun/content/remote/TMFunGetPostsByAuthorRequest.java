/*
 * Request object for the MTOP getPostsByAuthor call, with encoding off and a session required. It
 * names the author both by authorId and by authorNick, next to page parameter and query option
 * strings, all 0 or null until a caller sets them.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunGetPostsByAuthorRequest implements IMTOPDataObject
{
    /** Common request parameters **/
    public String            API_NAME              = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByAuthor";

    public String     VERSION              = "1.0";

    public boolean           NEED_ECODE            = false;

    public boolean           NEED_SESSION          = true;

    /** Request parameters **/
    public String     pageParam            =  null;

    public String     queryOptions         =  null;

    public String     authorNick           =  null;

    public long     authorId              =  0L;
}
