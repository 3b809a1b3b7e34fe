/*
 * Unpin label response wrapper; getData always returns null, so it offers no typed payload.
 */
package com.tmall.wireless.fun.tangram.network.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class TMFunUnPinLabelResponse extends BaseOutDo {

    @Override
    public Object getData() {
        return null;
    }
}
