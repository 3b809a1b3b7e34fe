/*
 * TextView that shows topic links parsed from "[text|action]" markup and opens them when tapped.
 * setRichString uses getTopic to extract the text/action pairs, then builds spannable text in
 * which each topic is clickable and colored, and hides the view when no pair is found. A tap goes
 * through LinkSpan, which stores the action URL in this view's tag and calls this view's onClick.
 * That method logs a statistic, takes the labelId from the URL, opens either the topic detail page
 * or the URL itself, and then logs an extra event chosen by buriedPointPage.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FunConfig;
import unnamed.LogUtils2;
import unnamed.PageLauncher;

/**
 * 文字上的链接
 * 
 * 
 */
public class TMPostLinkTextView extends TextView implements View.OnClickListener {

    public static final int EVENT_FROM_ALBUM_DETAIL = 0x00000001;
    public static final int EVENT_FROM_POST_MAIN = 0x00000002;
    /**
     * Set by the owner to one of the EVENT_FROM constants to pick the extra statistic logged after
     * a click; 0 logs none.
     */
    public int buriedPointPage = 0;

    public TMPostLinkTextView(Context context) {
        super(context);
    }

    public TMPostLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichString(String strElement) {
        List<TopicInfo> listTopic = getTopic(strElement);
        int size = listTopic.size();
        if (size == 0) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder();
            int strLength = 0;
            for (int i = 0; i < size; i++) {
                TopicInfo topicInfo = listTopic.get(i);
                // Each topic is followed by three spaces and its spans cover the text plus two of
                // them; e.g. "Cats" at offset 0 appends 7 chars, spans 0..6, and the next topic
                // starts at 7.
                strBuilder.append(topicInfo.text + "   ");
                strBuilder.setSpan(new LinkSpan(this, topicInfo.action),
                        strLength, strLength + topicInfo.text.length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                strBuilder.setSpan(new ForegroundColorSpan(Color
                        .parseColor("#ee7788")), strLength, strLength
                        + topicInfo.text.length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                strLength = strBuilder.length();
            }
            setText(strBuilder);
            // Without LinkMovementMethod, taps would not reach the ClickableSpans.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private List<TopicInfo> getTopic(String data) {
        final List<TopicInfo> topic = new ArrayList<TopicInfo>();

        // Matches "[", any chars other than "]", a pipe, more non-"]" chars and "]", so
        // "[Cats|a?labelId=5]" is one match.
        String patternString = "(\\[[^]]*\\|{1}[^]]*\\])";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(data);
        while (matcher.find()) {
            String temp = matcher.group();
            // Only matches that split into exactly two parts are kept, so "[a|b|c]" is skipped;
            // substring then strips the leading "[" and the trailing "]".
            String[] tmp = temp.split("\\|");
            if (tmp != null && tmp.length == 2) {
                final TopicInfo info = new TopicInfo();
                info.text = tmp[0].substring(1);
                info.action = tmp[1].substring(0, tmp[1].length() - 1);
                LogUtils2.debug("matcher", "text|action = "+info.text+" "+info.action);
                topic.add(info);
            }
        }

        return topic;
    }

    public static final class TopicInfo {
        public String text;
        public String action;
    }

    class LinkSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;
        private String linkUrl;

        public LinkSpan(View.OnClickListener listener, String linkUrl) {
            this.listener = listener;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(View widget) {
            // The widget is this TextView, and its tag tells the shared onClick which link was
            // tapped.
            widget.setTag(linkUrl);
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Black text with no underline for the link's draw state.
            ds.setColor(Color.BLACK);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onClick(View v) {
        String url = (String) v.getTag();
        // labelId is whatever follows the last "labelId=", or the whole URL if it is absent;
        // "a?labelId=42&x=1" gives "42&x=1".
        String [] spString = url.split("labelId=");
        String labelId = spString[spString.length - 1];
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("labelId", labelId);
        TMStaUtil.b("feed_single_sflabel", params);
        FunConfig helper = FunConfig.getInstance();
        if (helper.isHuatiDetailEnabled()) {
            try {
                // Query parameters after the id are ignored, so "42&a=1" opens topic 42.
                helper.openHuatiDetail(getContext(),
                        Long.parseLong(labelId.split("&")[0]), 0, null, null);
            } catch (NumberFormatException nfe) { /**/ }
        } else {
            // With topic detail disabled, the full URL is opened instead of the parsed id.
            PageLauncher.openUrl(getContext(), url);
        }
        // 根据来源页面打点
        if (buriedPointPage == EVENT_FROM_ALBUM_DETAIL) {
            TMStaUtil.b("Button_Album_JumpToTagDetail", null);
        } else if (buriedPointPage == EVENT_FROM_POST_MAIN) {
            TMStaUtil.b("BUTTON_KEYPOINT_TOPIC", null);
        }
    }
}
