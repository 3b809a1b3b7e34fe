/*
 * Feeds a list with one fixed header and the albums. The header view is inflated once in the
 * constructor and returned for row 0, while album rows reuse convertView. The share switch writes
 * shareToCommunity, and the description's editor action sends EVENT_HIDE_KEYBOARD. A tap on an
 * album image sends EVENT_ITEM_CLICK with the row position. setAlbums replaces or appends pages.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Album list of the select-list page. Row 0 is the header: in selectOnly mode the "no album" row,
 * otherwise the description and the share-to-community switch. Album rows follow from position
 * 1; with no albums, row 1 only says that there are none.
 */
public class SelectListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Codes passed to onTrigger. The click payload is the list position, so album index = position
     * - 1, or use getAlbum.
     */
    public static int EVENT_ITEM_CLICK = 1;
    public static int EVENT_HIDE_KEYBOARD = 2;

    public List<AlbumItem> albums;
    public boolean selectOnly = false;
    /**
     * Starts false and follows the switch through its listener.
     */
    public boolean shareToCommunity = false;
    public HeaderHolder header;

    private ITMUIEventListener mUIEventListener;
    private LayoutInflater mInflater;
    private String mPostImageURL;

    public SelectListAdapter(Context context, ITMUIEventListener uiEventListener) {
        mUIEventListener = uiEventListener;
        mInflater = LayoutInflater.from(context);
        // Inflated once with no parent and kept, so row 0 always returns this same view.
        View view = mInflater.inflate(ResourceIds17.Layout2.tm_fun_select_list_header, null);
        header = new HeaderHolder();
        header.view = view;
        header.txtvDescribe = (TextView) view.findViewById(ResourceIds17.Id.select_list_describe);
        header.share = (CompoundButton) view.findViewById(ResourceIds17.Id.select_list_share);
        header.noAlbum = view.findViewById(ResourceIds17.Id.select_list_no_album);
        header.share.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                shareToCommunity = checked;
            }
        });
        // The keyboard's done key on the description closes the keyboard.
        header.txtvDescribe.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, consuming every editor action whatever its actionId.
                mUIEventListener.onTrigger(EVENT_HIDE_KEYBOARD, null);
                return true;
            }
        });
    }

    public static class HeaderHolder {
        public View view;
        public TextView txtvDescribe;
        public CompoundButton share;
        public View noAlbum;
    }

    @Override
    public int getCount() {
        // For example, null or empty albums give 2 rows (the header and the empty row), and 3
        // albums give 4.
        return 1 + (albums == null || albums.isEmpty() ? 1 : albums.size());
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : getAlbum(position);
    }

    /**
     * The album shown at list position, or null for the header and the no-album row.
     */
    public AlbumItem getAlbum(int position) {
        // Position 1 maps to index 0. Positions below 1 or past the list give null.
        return albums == null || position < 1 || position > albums.size() ? null : albums.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three types keep convertView from crossing kinds: header 0, empty row 1, album row 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : getAlbum(position) == null ? 1 : 2;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * The header is a row to choose only in selectOnly mode; the no-album row never is.
     */
    @Override
    public boolean isEnabled(int position) {
        // For example, with selectOnly false row 0 is disabled, and with no albums row 1 is
        // disabled.
        return position == 0 ? selectOnly : getAlbum(position) != null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // Visibility is set on every bind, because selectOnly may change between calls.
            header.noAlbum.setVisibility(selectOnly ? View.VISIBLE : View.GONE);
            header.txtvDescribe.setVisibility(selectOnly ? View.GONE : View.VISIBLE);
            header.share.setVisibility(selectOnly ? View.GONE : View.VISIBLE);
            return header.view;
        }
        AlbumItem album = getAlbum(position);
        if (album == null) {
            // Reused as is, because the empty row has nothing to bind.
            return convertView != null ? convertView
                    : mInflater.inflate(ResourceIds17.Layout2.tm_fun_select_list_empty_item, parent, false);
        }
        View view = convertView != null ? convertView
                : mInflater.inflate(ResourceIds17.Layout2.tm_fun_submit_result_item, parent, false);
        TMImageView image = (TMImageView) view.findViewById(ResourceIds17.Id.item_image);
        image.setImageUrl(album.cover);
        // The tag is boxed to an Integer, which onClick casts back.
        image.setTag(position);
        image.setOnClickListener(this);
        ((TextView) view.findViewById(ResourceIds17.Id.item_title)).setText(album.name);
        // INVISIBLE keeps the icon's space, so the layout does not shift whether or not the album
        // exists.
        view.findViewById(ResourceIds17.Id.item_already_add_icon).setVisibility(album.exist ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    /**
     * The first page replaces the albums, later pages are appended.
     */
    public void setAlbums(List<AlbumItem> list, boolean firstPage) {
        // A first page with a null list still clears the albums.
        if (albums == null || firstPage) {
            albums = new ArrayList<AlbumItem>();
        }
        if (list != null) {
            albums.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only album images get this listener, so the payload is always 1 or more.
        mUIEventListener.onTrigger(EVENT_ITEM_CLICK, (Integer) v.getTag());
    }

    public void setImageUrl(String imageUrl) {
        mPostImageURL = imageUrl;
    }
}
