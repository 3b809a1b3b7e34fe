/*
 * Response holder whose getData returns the org.json data field, which stays null until assigned.
 */
package com.tmall.wireless.fun.content.remote;

import mtopsdk.mtop.domain.BaseOutDo;

import org.json.JSONObject;

public class TMFunGetOrderBoardInfoResponse extends BaseOutDo {
    public JSONObject data;

    @Override
    public Object getData() {
        return data;
    }
}
