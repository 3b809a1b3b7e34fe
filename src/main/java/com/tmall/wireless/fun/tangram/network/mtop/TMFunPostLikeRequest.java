/*
 * Request to like a post, identified by taskId and postId; version 1.0, with ecode and session
 * required.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMFunPostLikeRequest implements IMTOPDataObject { // 点赞

    public String API_NAME = "mtop.tmall.sak.funer.SorPostServiceMtopApi.like";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public long taskId = 0;
    public long postId = 0;
}
