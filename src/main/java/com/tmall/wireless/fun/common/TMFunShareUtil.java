/*
 * Static helpers around sharing: copying share text to the clipboard, handing text, image and link
 * to ShareHelper3.shareSimple for the selrovel, Weibo and WeChat channels, and shrinking images to
 * share thumbnails. SharePopup builds its bottom popup in code and reports each choice through
 * ShareCallback. The id given to show is the one every later click passes back, so show must come
 * before any choice.
 */
package com.tmall.wireless.fun.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.ShareHelper3;

/**
 * The module's share helper: the share popup of a post (share targets, report, and an extra
 * control such as delete), and the hand-over of a share to the host's share page.
 */
public final class TMFunShareUtil {

    /** Longest side of a share thumbnail, in pixels. */
    private static final int THUMB_SIZE = 150;

    /**
     * Targets are listed in the popup's order, and SharePopup pairs each with its label by
     * position.
     */
    public enum ShareType {
        SELROVEL_CHAT, SINA_BLOG, WEXIN_CHAT, PENGYOUQUAN, COPYLINK
    }

    /**
     * shareId is the id last passed to SharePopup.show.
     */
    public interface ShareCallback {
        void onShareItem(ShareType type, int shareId);

        void onReportItem(int shareId);
    }

    public static void copyShareText(Context context, String text, String link) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text and link are joined by one space, e.g. "look" and a link L give "look L".
        clipboard.setPrimaryClip(ClipData.newPlainText("fun", text + " " + link));
        Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
    }

    public static void shareImageToSelrovel(Activity activity, String image, String text, String link) {
        // Only the channel argument differs from shareImageToWeibo.
        ShareHelper3.shareSimple(activity, "范儿", text, image, "selrovel", "", link, "fun", false, false);
    }

    public static void shareImageToWeibo(Activity activity, String image, String text, String link) {
        ShareHelper3.shareSimple(activity, "范儿", text, image, "weibo", "", link, "fun", false, false);
    }

    /** WeChat: to a friend, or to the moments when isCircle. */
    public static void shareWithoutParams(Activity activity, String title, String text, String thumb, String link,
            boolean isCircle) {
        // The caller supplies the title and thumbnail here, and only the channel name changes with
        // isCircle.
        ShareHelper3.shareSimple(activity, title, text, thumb, isCircle ? "weixin_timeline" : "weixin", "", link, "fun",
                false, false);
    }

    /** The bitmap scaled so that its longer side is THUMB_SIZE; null for null. */
    public static Bitmap createThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scales by the longer side, so small images grow too. For example, 600x300 gives a scale
        // of 0.25 and 150x75, while 100x40 gives 1.5 and 150x60.
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Math.max keeps thin images at least 1 px. For example, 3000x8 scales by 0.05 to 150x0.4,
        // which rounds to 0 and becomes 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The image at url (http or file), as a thumbnail. */
    public static Bitmap decodeBitmap(String url) throws MalformedURLException, IOException {
        // decodeStream returns null for data it cannot decode, and createThumbnail passes that
        // null on. Once opened, the stream is closed in every case.
        InputStream in = new URL(url).openStream();
        try {
            return createThumbnail(BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
    }

    /**
     * The share popup: a row of share targets, the caller's extra control, report and cancel.
     * Each choice closes it and tells the callback with the id given to show.
     */
    public static final class SharePopup {
        private final PopupWindow window;
        private final TextView report;
        /**
         * Set by show and read by every click listener. It stays 0 until show is first called.
         */
        private int shareId;

        public SharePopup(Activity activity, final ShareCallback callback, View addition) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout targets = new LinearLayout(activity);
            // Labels and types are parallel arrays, so a new target needs an entry in both at the
            // same index.
            String[] names = {"好友", "新浪微博", "微信好友", "朋友圈", "复制链接"};
            final ShareType[] types = {ShareType.SELROVEL_CHAT, ShareType.SINA_BLOG, ShareType.WEXIN_CHAT,
                    ShareType.PENGYOUQUAN, ShareType.COPYLINK};
            for (int i = 0; i < types.length; i++) {
                final ShareType type = types[i];
                targets.addView(item(activity, names[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        callback.onShareItem(type, shareId);
                    }
                }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(targets);
            // The caller's extra control sits between the share targets and report.
            if (addition != null) {
                root.addView(addition);
            }
            report = item(activity, "举报", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    callback.onReportItem(shareId);
                }
            });
            root.addView(report);
            root.addView(item(activity, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            // The popup is focusable, and with a background set and outside touches allowed, a
            // touch outside it closes the popup.
            window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setOutsideTouchable(true);
        }

        private static TextView item(Context context, String text, View.OnClickListener listener) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            // 12 dp in pixels, e.g. 24 px at density 2.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(listener);
            return view;
        }

        public void show(View parent, int shareId) {
            this.shareId = shareId;
            window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }

        public void dismiss() {
            // Does nothing when the popup is not showing, so both the click listeners and callers
            // may call it.
            if (window.isShowing()) {
                window.dismiss();
            }
        }

        public void setReportVisible(boolean visible) {
            // GONE also removes report's space from the column.
            report.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
