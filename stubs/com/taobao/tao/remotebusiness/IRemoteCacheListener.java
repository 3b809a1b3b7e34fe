package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Stand-in for mtop's cache listener. The stand-in keeps no response cache, so it is never called.
 */
public interface IRemoteCacheListener {
    void onCached(MtopCacheEvent event, BaseOutDo outDo, Object context);
}
