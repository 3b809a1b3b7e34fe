package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.NavigatorHelper;

/**
 * Stand-in for the host's voice input page (page "voice"): what would be heard is typed into the
 * field; "说完了" answers RESULT_OK with it as "voice_keyword".
 */
public class VoiceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        final EditText heard = new EditText(this);
        heard.setHint(NavigatorHelper.getRawQueryParam(getIntent(), "voice_hint"));
        root.addView(heard);
        Button done = new Button(this);
        done.setText("说完了");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("voice_keyword", heard.getText().toString()));
                finish();
            }
        });
        root.addView(done);
        setContentView(root);
    }
}
