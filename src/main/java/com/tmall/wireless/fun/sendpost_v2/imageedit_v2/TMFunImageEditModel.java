/*
 * Builds the list of photo filters for the image editor and loads watermark textures from a remote
 * service. The constructor builds the filter list and hands it to
 * `ImageEditCallbacks.onFiltersReady` before it returns. Textures load only when `fetchWatermarks`
 * is called, and they arrive later through `WatermarkRequestListener`. That listener keeps only
 * designs that carry watermarks and reports either the list or an error. Several filters share
 * `resourceLoader`, which decodes drawables through the stored `context`, and `release` clears it
 * when the editor is done.
 */
package com.tmall.wireless.fun.sendpost_v2.imageedit_v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteCacheListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.fun.content.remote.TMFunFetchAllWatermarksRequest;
import com.tmall.wireless.fun.content.remote.TMFunFetchAllWatermarksResponse;
import com.tmall.wireless.imagelab.filter.method.BlendMode;
import com.tmall.wireless.imagelab.filter.method.EffectType;

import java.util.ArrayList;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class TMFunImageEditModel {

    /**
     * Filled once by `addFilterItems` during construction and then passed by reference to
     * `onFiltersReady`; the shown code never clears or rebuilds it.
     */
    private ArrayList<unnamed.Effect> filterItems = new ArrayList<unnamed.Effect>();
    private ArrayList<unnamed.DesignItem> textureItems = new ArrayList<unnamed.DesignItem>();
    public Context context;
    public ImageEditCallbacks callbacks;
    /**
     * Reads the `context` field each time it loads, not a captured value, so decoding works only
     * after `initialize` has set `context`. Each curve-based filter below receives this same
     * cache.
     */
    private unnamed.BitmapCache resourceLoader = new unnamed.BitmapCache() {
        @Override
        public Bitmap loadBitmapResource(int id) {
            return BitmapFactory.decodeResource(context.getResources(), id);
        }
    };
    private unnamed.ImageOptimizeConfig config;

    public TMFunImageEditModel(Context context, ImageEditCallbacks callbacks) {
        // Callbacks passed here are used at once, because `onFiltersReady` runs before the
        // constructor returns.
        initialize(context, callbacks);
    }

    private void initialize(Context context, ImageEditCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
        // The config must be read before `addFilterItems`, which checks `config.isEnabled()` to
        // decide whether to add the optional entry.
        config = unnamed.ImageOptimizeConfig.getInstance();
        addFilterItems(context);
        // A null `callbacks` is allowed: the list is still built, just not reported. Every later
        // callback is guarded the same way.
        if (callbacks != null) {
            callbacks.onFiltersReady(filterItems);
        }
    }

    /**
     * Adds entries in a fixed order, but two are conditional, so positions are not stable. With
     * the config enabled and any model other than the excluded one, there are 11 entries. With the
     * config disabled, there are 10, and every entry after the original one moves up by one. The
     * first entry is always the unfiltered "original" item.
     */
    private void addFilterItems(Context context) {

        unnamed.Effect filter;
        unnamed.CurveBlendEffect curveBlendEffect;
        unnamed.EffectFilter effectFilter;

        filter = new unnamed.ImageEffect();
        filter.index = unnamed.R.Drawable2.tm_imlab_icon_filter_original;
        filter.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_ori);
        filterItems.add(filter);

        if (config.isEnabled()) {
            filter = new unnamed.NoneEffect();
            // The label is a fixed literal, not a string resource, so it is not localized like the
            // other entries.
            filter.name = "一键优化";
            filterItems.add(filter);
        }

        // Takes a curve drawable plus a second drawable blended in `OVERLAY` mode. The Georgia and
        // Pentex filters below pass only a curve id and a flag.
        curveBlendEffect = new unnamed.CurveBlendEffect(resourceLoader,
                unnamed.R.Drawable2.tm_imlab_icon_curve_amaro,
                unnamed.R.Drawable2.tm_imlab_icon_blend_paper_vignette,
                BlendMode.OVERLAY, false);
        curveBlendEffect.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_amaro);
        filterItems.add(curveBlendEffect);

        curveBlendEffect = new unnamed.CurveBlendEffect(resourceLoader,
                unnamed.R.Drawable2.tm_imlab_icon_curve_georgia,
                true);
        curveBlendEffect.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_georgia);
        filterItems.add(curveBlendEffect);

        effectFilter = new unnamed.EffectFilter(EffectType.RETRO, true);
        effectFilter.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_oldtime);
        filterItems.add(effectFilter);

        curveBlendEffect = new unnamed.CurveBlendEffect(resourceLoader,
                unnamed.R.Drawable2.tm_imlab_icon_curve_pentex, true);
        curveBlendEffect.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_pentex);
        filterItems.add(curveBlendEffect);

        filter = new unnamed.CurveEffect(resourceLoader);
        filter.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_jp);
        filterItems.add(filter);

        effectFilter = new unnamed.EffectFilter(EffectType.SEPIA, false);
        effectFilter.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_old_film);
        filterItems.add(effectFilter);

        // The Kuwahara filter is skipped on this device model
        if (!Build.MODEL.equalsIgnoreCase("HTC Z715e")) {
            effectFilter = new unnamed.EffectFilter(EffectType.KUWAHARA, false);
            effectFilter.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_kuwahara);
            filterItems.add(effectFilter);
        }

        effectFilter = new unnamed.EffectFilter(EffectType.ANSEL, true);
        effectFilter.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_bw);
        filterItems.add(effectFilter);

        // Reuses the same curve drawable as the Amaro entry but blends a different drawable in
        // `MULTIPLY` mode with the flag set to true.
        curveBlendEffect = new unnamed.CurveBlendEffect(resourceLoader,
                unnamed.R.Drawable2.tm_imlab_icon_curve_amaro, unnamed.R.Drawable2.tm_imlab_icon_blend_spark,
                BlendMode.MULTIPLY, true);
        curveBlendEffect.name = context.getString(unnamed.ResourceIds17.ResourceIds.tm_imlab_str_filter_spark);
        filterItems.add(curveBlendEffect);
    }

    public void release() {
        // Drops the bitmaps held by the shared cache. Filters that still use it would need to
        // decode their drawables again.
        resourceLoader.clear();
    }

    /**
     * Runs asynchronously: the method returns at once, and the result reaches `callbacks` later
     * through a new listener built for each call.
     */
    public void fetchWatermarks() {
        TMFunFetchAllWatermarksRequest request = new TMFunFetchAllWatermarksRequest();
        RemoteBusiness.build(request)
                .registeListener(new WatermarkRequestListener())
                .startRequest(TMFunFetchAllWatermarksResponse.class);
    }

    public interface ImageEditCallbacks extends unnamed.TextCallback {
        void onFiltersReady(ArrayList<unnamed.Effect> filterItems);

        void onTexturesReady(ArrayList<unnamed.DesignItem> designItems);

        void onTextureError();
    }

    /**
     * Converts the remote response into `onTexturesReady` or `onTextureError`. Cache events are
     * accepted but ignored.
     */
    class WatermarkRequestListener implements IRemoteBaseListener, IRemoteCacheListener {
        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            JSONObject jo = mtopResponse.getDataJsonObject();
            unnamed.FeedWrapper data = new unnamed.FeedWrapper(jo);
            ArrayList<unnamed.DesignItem> textures = data.models;
            // Only designs with at least one watermark are passed on. If `models` is null or every
            // design lacks watermarks, the callback still fires with an empty list rather than an
            // error.
            ArrayList<unnamed.DesignItem> folderTextures = new ArrayList<unnamed.DesignItem>();
            if (textures != null) {
                int size = textures.size();
                for (int j = 0; j < size; j++) {
                    unnamed.DesignItem body = textures.get(j);
                    if (body.watermarks != null && body.watermarks.size() > 0) {
                        folderTextures.add(body);
                    }
                }
            }
            if (callbacks != null) {
                callbacks.onTexturesReady(folderTextures);
            }
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            // Business errors and system errors both map to the same `onTextureError` callback, so
            // the UI cannot tell them apart.
            if (callbacks != null) {
                callbacks.onTextureError();
            }
        }

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            if (callbacks != null) {
                callbacks.onTextureError();
            }
        }

        /**
         * Left empty, so a cached response produces no texture callback.
         */
        @Override
        public void onCached(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object o) {
        }
    }
}
