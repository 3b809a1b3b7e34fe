package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.core.TMBaseIntent;

import org.json.JSONObject;

import server.FunServer;
import unnamed.AccountManager;
import unnamed.NavigationRouter;
import unnamed.NavigatorHelper;

/**
 * Stand-in for the host's login page (page "login"): it offers the seed user; "登录" signs that
 * user in, answers RESULT_OK and goes on to the "redirect" URL when one was given.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject user = FunServer.get().loginUser();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView name = new TextView(this);
        name.setText("账号：" + user.optString("userNick"));
        root.addView(name);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.login();
                setResult(RESULT_OK);
                String redirect = NavigatorHelper.getRawQueryParam(getIntent(), "redirect");
                TMBaseIntent next = redirect == null ? null : NavigationRouter.getInstance().route(LoginActivity.this, redirect);
                if (next != null) {
                    startActivity(next);
                }
                finish();
            }
        });
        root.addView(login);
        setContentView(root);
    }
}
