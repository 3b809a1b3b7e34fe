package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NavigatorHelper;

/**
 * Stand-in for the host's share page (page "socialShareMediator"): it shows what would be shared
 * and, when the caller enabled them, "删除" and "举报", which answer RESULT_OK with "type" 12 and
 * 13 as the host's page does; sharing to a channel is not offered here.
 */
public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        for (String key : new String[]{"title", "content", "shareConfigs"}) {
            TextView text = new TextView(this);
            text.setText(NavigatorHelper.getRawQueryParam(getIntent(), key));
            root.addView(text);
        }
        if (Boolean.parseBoolean(NavigatorHelper.getRawQueryParam(getIntent(), "enableDeletion"))) {
            root.addView(button("删除", 12));
        }
        if (Boolean.parseBoolean(NavigatorHelper.getRawQueryParam(getIntent(), "enableReport"))) {
            root.addView(button("举报", 13));
        }
        root.addView(button("取消", -1));
        setContentView(root);
    }

    private Button button(String text, final int type) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(type < 0 ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra("type", type));
                finish();
            }
        });
        return button;
    }
}
