package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The live pages' cards: the LIVE_HOME page comes from the one queryHome (HomeApis), which hands
 * the live card kinds of the seed's page layout here. Shows ("liveShows") start a number of
 * minutes after the server starts; their status (preparing 0, live 1, replay 2) follows the clock.
 */
public class LiveApis {
    static final String PAGE = HomeApis.PAGE;

    public static void register(FunServer s) throws Exception {
        JSONArray shows = s.table("liveShows");
        long now = System.currentTimeMillis();
        for (int i = 0; i < shows.length(); i++) {
            JSONObject show = shows.getJSONObject(i);
            long start = now + show.getLong("startsInMinutes") * 60000;
            show.put("startTime", start).put("endTime", start + show.getLong("minutes") * 60000);
        }
    }

    static int status(JSONObject show) {
        long now = System.currentTimeMillis();
        return now < show.optLong("startTime") ? 0 : now < show.optLong("endTime") ? 1 : 2;
    }

    /** Fills a live card of the page's layout; false when the kind is not a live one. */
    static boolean card(FunServer s, JSONObject spec, JSONObject card, JSONArray items) throws Exception {
        String type = spec.getString("type");
        if ("liveBanner".equals(type)) {
            JSONObject show = s.find("liveShows", "liveId", spec.getLong("liveId"));
            int status = status(show);
            items.put(new JSONObject().put("type", 511).put("id", "liveBanner-" + show.getLong("liveId"))
                    .put("imgUrl", show.optString("cover")).put("title", show.optString("liveTitle"))
                    .put("status", status == 0 ? "即将开播" : status == 1 ? "直播中" : "精彩回放")
                    .put("viewNum", show.optLong("viewers") > 0 ? String.valueOf(show.optLong("viewers")) : "")
                    .put("startTime", new SimpleDateFormat("MM月dd日 HH:mm开播", Locale.CHINESE).format(show.getLong("startTime")))
                    .put("location", show.optString("location"))
                    .put("action", PAGE + "liveRoom?liveId=" + show.getLong("liveId")));
        } else if ("lives".equals(type)) {
            for (JSONObject show : inShowOrder(s)) {
                items.put(liveCell(s, show, spec.optString("countDownTime")));
            }
        } else if ("liveTalents".equals(type)) {
            card.put("column", 2);
            JSONArray ids = spec.getJSONArray("userIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject u = s.user(ids.getString(i));
                long viewers = 0, likes = 0;
                JSONArray shows = s.table("liveShows");
                for (int k = 0; k < shows.length(); k++) {
                    if (shows.getJSONObject(k).optString("userId").equals(ids.getString(i))) {
                        viewers += shows.getJSONObject(k).optLong("viewers");
                        likes += shows.getJSONObject(k).optLong("likes");
                    }
                }
                items.put(new JSONObject().put("type", 510).put("id", "liveTalent-" + ids.getString(i))
                        .put("imgUrl", u.optString("userLogo")).put("title", u.optString("userNick"))
                        .put("viewNum", String.valueOf(viewers)).put("likeNum", String.valueOf(likes))
                        .put("action", PAGE + "funProfile?userId=" + ids.getString(i)));
            }
        } else {
            return false;
        }
        return true;
    }

    /** Live shows first, then those to come (soonest first), then replays (newest first). */
    static List<JSONObject> inShowOrder(FunServer s) {
        List<JSONObject> shows = new ArrayList<>();
        JSONArray all = s.table("liveShows");
        for (int i = 0; i < all.length(); i++) {
            shows.add(all.optJSONObject(i));
        }
        final int[] rank = {1, 0, 2};
        Collections.sort(shows, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int byStatus = Integer.compare(rank[status(a)], rank[status(b)]);
                long sa = a.optLong("startTime"), sb = b.optLong("startTime");
                return byStatus != 0 ? byStatus : status(a) == 2 ? Long.compare(sb, sa) : Long.compare(sa, sb);
            }
        });
        return shows;
    }

    /** A show as a live item cell (type 509): its host, cover, times, counts and three products. */
    static JSONObject liveCell(FunServer s, JSONObject show, String countDownTime) throws Exception {
        JSONObject host = s.user(show.optString("userId"));
        long id = show.getLong("liveId");
        JSONArray products = new JSONArray();
        JSONArray items = show.optJSONArray("products");
        for (int i = 0; items != null && i < items.length() && i < 3; i++) {
            JSONObject p = items.getJSONObject(i);
            // the third slot is a cover over the rest of the show's items
            products.put(new JSONObject().put("imgUrl", p.optString("imgUrl"))
                    .put("title", i < 2 ? p.optString("price") : "共" + items.length() + "件"));
        }
        return new JSONObject().put("type", 509).put("id", "live-" + id).put("liveId", String.valueOf(id))
                .put("logoUrl", host.optString("userLogo")).put("logoImage", host.optString("userLogo"))
                .put("userName", host.optString("userNick")).put("location", show.optString("location"))
                .put("imgUrl", show.optString("cover")).put("liveUrl", show.optString("liveUrl"))
                .put("liveTitle", show.optString("liveTitle")).put("liveSubTitle", show.optString("liveSubTitle"))
                .put("title", show.optString("title")).put("subTitle", show.optString("subTitle"))
                .put("viewNum", String.valueOf(show.optLong("viewers"))).put("likeNum", String.valueOf(show.optLong("likes")))
                .put("products", products).put("liveStatus", status(show))
                .put("startTime", show.getLong("startTime")).put("endTime", show.getLong("endTime"))
                .put("countDownTime", countDownTime)
                .put("action", PAGE + "liveRoom?liveId=" + id);
    }
}
