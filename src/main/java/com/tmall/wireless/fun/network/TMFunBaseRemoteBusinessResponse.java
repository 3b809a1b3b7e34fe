/*
 * Holds a remote response's payload as a JSON object, which setData stores and the overridden
 * getData returns.
 */
package com.tmall.wireless.fun.network;

import mtopsdk.mtop.domain.BaseOutDo;

import org.json.JSONObject;

public class TMFunBaseRemoteBusinessResponse extends BaseOutDo {
    private JSONObject data;

    @Override
    public JSONObject getData() {
        return this.data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
