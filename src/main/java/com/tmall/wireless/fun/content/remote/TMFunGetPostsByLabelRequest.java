/*
 * Request object for the MTOP getPostsByLabel call, with the same fields as the hot-posts-by-label
 * request but a different API name. It carries a labelId, a showStyle, a compare value, included
 * and excluded props, and a page size, all 0 or null until set. The private paging flags isNext
 * and isFirstPage default to false and are used only through the isIsNext and isIsFirstPage
 * accessors.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunGetPostsByLabelRequest implements IMTOPDataObject
{
    /** Common request parameters **/
    public String            API_NAME              = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByLabel";

    public String     VERSION              = "1.0";

    public boolean           NEED_ECODE            = false;

    public boolean           NEED_SESSION          = true;

    /** Request parameters **/
        private boolean isNext               = false;

    public String     compareValue         =  null;

    public String     excludeProps         =  null;

    public long     pageSize              =  0L;

    public String     includeProps         =  null;

        private boolean isFirstPage          = false;

    public String     showStyle            =  null;

    public long     labelId               =  0L;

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
