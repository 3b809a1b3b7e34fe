package host;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.NavigatorHelper;

/**
 * Stand-in for the host's live room page (page "liveRoom", opened from a live show's action): it
 * shows which show was opened; the host's player is not part of this module.
 */
public class LiveRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("直播间 " + NavigatorHelper.getRawQueryParam(getIntent(), "liveId"));
        setContentView(text);
    }
}
