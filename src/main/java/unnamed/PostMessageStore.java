/*
 * Declares saving, per-user reading of special and regular messages, and clearing other users'
 * messages.
 */
package unnamed;

import java.util.List;

/**
 * 普通消息获取接口
 */
public interface PostMessageStore {

    long saveMessages(List<Message2> messages);

    List<Message2> getSpecialMessages(String uid);

    List<Message2> getRegularMessages(String uid);

    void clearOtherUsers(String uid);

}
