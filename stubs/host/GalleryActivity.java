package host;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.NavigatorHelper;

/**
 * Stand-in for the host's image gallery (page "interFunGallery"): it shows the image of
 * "imgUrls" (a JSON array) at "position" and "n/total"; a tap shows the next one.
 */
public class GalleryActivity extends Activity {
    private JSONArray urls;
    private int position;
    private TMImageView image;
    private TextView count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            urls = new JSONArray(NavigatorHelper.getQueryParamOrDefault(getIntent(), "imgUrls", "[]"));
        } catch (JSONException e) {
            urls = new JSONArray();
        }
        position = Integer.parseInt(NavigatorHelper.getQueryParamOrDefault(getIntent(), "position", "0"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        count = new TextView(this);
        root.addView(count);
        image = new TMImageView(this);
        image.setAdjustViewBounds(true);
        root.addView(image);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urls.length() > 0) {
                    position = (position + 1) % urls.length();
                    show();
                }
            }
        });
        setContentView(root);
        show();
    }

    private void show() {
        count.setText((position + 1) + "/" + urls.length());
        image.setImageUrl(urls.optString(position));
    }
}
