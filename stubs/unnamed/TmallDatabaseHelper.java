package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tmall.wireless.common.application.TMGlobals;

/**
 * Stand-in for the host's SQLite helper: one database file of the running application, holding
 * the table the module's message store reads and writes (post_message).
 */
public class TmallDatabaseHelper extends SQLiteOpenHelper {
    private static TmallDatabaseHelper instance;
    private final Application application;

    private TmallDatabaseHelper(Application application) {
        super(application, "tmall.db", null, 1);
        this.application = application;
    }

    public static synchronized TmallDatabaseHelper getInstance() {
        // a new start of the host (a new application) opens the database again
        Application application = TMGlobals.getApplication();
        if (instance == null || instance.application != application) {
            instance = new TmallDatabaseHelper(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE post_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, srvId INTEGER,"
                + " msgType INTEGER, produceTime INTEGER, senderNick TEXT, senderDisplayName TEXT, notifyMsgType TEXT,"
                + " receiverNick TEXT, content TEXT, action TEXT, senderAvatar TEXT, sendTime INTEGER, senderStamp TEXT,"
                + " thumb TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
