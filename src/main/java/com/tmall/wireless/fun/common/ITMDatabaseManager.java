package com.tmall.wireless.fun.common;

import java.util.List;

import unnamed.Message2;

/**
 * Stores Message2 lists and queries system or about messages per owner.
 */
public interface ITMDatabaseManager {
    long insertPostMessageList(List<Message2> list);

    List<Message2> queryPostSystemMessageList(String owner);

    List<Message2> queryPostAboutMessageList(String owner);

    void clearOldPostMyMsg(String userId);

}
