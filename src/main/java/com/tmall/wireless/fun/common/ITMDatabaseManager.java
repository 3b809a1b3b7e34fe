package com.tmall.wireless.fun.common;

import java.util.List;

import unnamed.PostMessage;

/**
 * Stores PostMessage lists and queries system or about messages per owner.
 */
public interface ITMDatabaseManager {
    long insertPostMessageList(List<PostMessage> list);

    List<PostMessage> queryPostSystemMessageList(String owner);

    List<PostMessage> queryPostAboutMessageList(String owner);

    void clearOldPostMyMsg(String userId);

}
