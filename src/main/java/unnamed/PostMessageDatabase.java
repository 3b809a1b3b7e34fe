/*
 * Stores message-center messages in the post_message table and reads them back per user, newest
 * first, split into special types (15, 19 and 1) and all others. Each method opens the writable
 * database on demand through ensureOpen, which reuses one handle from the shared helper.
 * saveMessages upserts by server id inside one transaction. clearOtherUsers wipes the table when
 * its newest row belongs to a different user.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的消息存储到本地DB
 */
public class PostMessageDatabase implements PostMessageStore{

    private SQLiteDatabase database;
    private TmallDatabaseHelper dbHelper;
    private final Context context;

    public PostMessageDatabase(Context context) {
        this.context = context;
    }


    /**
     * 增量存储
     */
    @Override
    public long saveMessages(List<Message2> messages) {
        // Counts only inserted rows; messages that replace an existing srvId row are not counted.
        int insertCount  = 0;
        if (messages != null && messages.size() > 0) {
            ensureOpen();
            database.beginTransaction();
            try {
                int len = messages.size();
                for (int i = 0; i < len; i++) {
                    Message2 item = messages.get(i);
                    String[] whereArgs = {String.valueOf(item.srvId)};
                    // Updates by srvId first and inserts only when no row matched, so saving the
                    // same message again does not duplicate it.
                    int result = database.update("post_message", item.toContentValues(),                    "srvId = ?", whereArgs);

                    if (result <= 0) {
                        if(database.insert("post_message", "",
                                        item.toContentValues()) != -1){
                            insertCount++;   // 统计insert成功
                        }
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                // Without setTransactionSuccessful, endTransaction rolls back every write in this
                // batch, so zero matches what was stored.
                insertCount = 0 ; // 事务失败时计数归零
            } finally {
                database.endTransaction();
            }
        }
        return insertCount;
    }


    /**
     * 特殊消息 业务相关
     */
    @Override
    public List<Message2> getSpecialMessages(String uid){
        ensureOpen();
        List<Message2> ret = new ArrayList<Message2>();
        // An empty uid yields an empty list, although the database is still opened first.
        if (!TextUtils.isEmpty(uid)) {
            // Types 15, 19 and 1 form the special set, and getRegularMessages uses its exact
            // complement. Rows with a NULL msgType match neither query, since SQL comparisons with
            // NULL are never true.
            String selection = "uid=? AND (msgType=15 OR msgType=19 OR msgType=1)";

            Cursor cursor = database.query("post_message",
                    null,
                    selection,
                    new String[]{uid},
                    null,
                    null,
                    "produceTime desc");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Message2 item = new Message2(cursor);
                        ret.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return ret;

    }

    @Override
    public List<Message2> getRegularMessages(String uid) {
        ensureOpen();
        List<Message2> ret = new ArrayList<Message2>();
        if (!TextUtils.isEmpty(uid)) {
            String selection = "uid=? AND (msgType!=15 AND msgType!=19 AND msgType!=1)";

            Cursor cursor = database.query("post_message",
                    null,
                    selection,
                    new String[]{uid},
                    null,
                    null,
                    "produceTime desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Message2 item = new Message2(cursor);
                        ret.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * 账户节点切换后，清理其他账户的消息
     */
    @Override
    public void clearOtherUsers(String uid){
        if (TextUtils.isEmpty(uid)){
            TaoLog.Loge("TMDatabaseManager","uid is empty:"+uid);
            return;
        }
        ensureOpen();
        String[] column = { "uid" };
        // Reads only the uid of the newest row (offset 0, limit 1) and treats the whole table as
        // belonging to that user.
        Cursor cursor = database.query("post_message", column, null, null, null, null, "produceTime desc", "0, 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("uid");
                String saveUid = cursor.getString(index);
                // A different, non-empty stored uid clears every row, not only that user's; an
                // empty stored uid leaves the table untouched.
                if (!TextUtils.isEmpty(saveUid) && !uid.equals(saveUid)){
                    database.delete("post_message", null, null);
                }
            }
            cursor.close();
        }
    }

    private void ensureOpen() {
        // Reopens when the handle is missing or closed; an exception while opening is swallowed,
        // which leaves database as it was.
        if (database == null || !database.isOpen()) {
            if (null == dbHelper) {
                dbHelper = TmallDatabaseHelper.getInstance();
            }
            try {
                database = dbHelper.getWritableDatabase();
            } catch (Exception e) {
            }
        }

    }
}
