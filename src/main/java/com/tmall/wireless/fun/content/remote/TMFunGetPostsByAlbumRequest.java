/*
 * Request object for the MTOP getPostsByAlbum call, with encoding off and a session required.
 * Besides the API name, version and flags, it carries a page parameter string, a query options
 * string and an albumId, which stay null and 0 until set.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunGetPostsByAlbumRequest implements IMTOPDataObject
{
    /** Common request parameters **/
    public String            API_NAME              = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByAlbum";

    public String     VERSION              = "1.0";

    public boolean           NEED_ECODE            = false;

    public boolean           NEED_SESSION          = true;

    /** Request parameters **/
    public String     pageParam            =  null;

    public String     queryOptions         =  null;

    public long     albumId               =  0L;
}
