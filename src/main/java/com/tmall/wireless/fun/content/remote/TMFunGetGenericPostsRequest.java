/*
 * Request object for the MTOP getGenericPosts call, version 2.0, with encoding off and a session
 * required. The upper-case fields name the API and its flags. The lower-case fields carry the
 * query values (aggregation type, compare value, included and excluded props, page size and a
 * special post id), which stay 0 or null until a caller sets them. The paging flags isNext and
 * isFirstPage are private and are reached only through the isIsNext and isIsFirstPage accessors.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunGetGenericPostsRequest implements IMTOPDataObject
{
    /** Common request parameters **/
    public String            API_NAME              = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getGenericPosts";

    public String     VERSION              = "2.0";

    public boolean           NEED_ECODE            = false;

    public boolean           NEED_SESSION          = true;

    public long     specialPostId         =  0L;

    /** Request parameters **/
        private boolean isNext               = false;

    public String     aggreType            =  null;

    public String     compareValue         =  null;

    public String     excludeProps         =  null;

    public long     pageSize              =  0L;

    public String     includeProps         =  null;

        private boolean isFirstPage          = false;

    public boolean isIsNext() {
        return this.isNext;
    }

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public boolean isIsFirstPage() {
        return this.isFirstPage;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }
}
