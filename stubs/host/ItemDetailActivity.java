package host;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.NavigatorHelper;

/**
 * Stand-in for the host's product page (page "itemDetail", opened from a product row or an item's
 * address): it shows which item was opened; the host's shop is not part of this module.
 */
public class ItemDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("商品 " + NavigatorHelper.getRawQueryParam(getIntent(), "itemId"));
        setContentView(text);
    }
}
