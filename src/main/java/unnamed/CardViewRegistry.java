/*
 * Builds the card-rendering engine for the fun and live home pages. A shared image setter is
 * passed to CardEngineBuilder.init first. A builder then receives the feed components from
 * FeedsComponentRegistry, a fixed table of cell type ids mapped to view classes, and one card
 * type, and build() returns the engine. Each call produces a new engine.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.tmall.wireless.fun.tangram.view.TMFunAlbumView;
import com.tmall.wireless.fun.tangram.view.TMFunBrandChoiceView;
import com.tmall.wireless.fun.tangram.view.TMFunBrandView;
import com.tmall.wireless.fun.tangram.view.TMFunChoiceTopicView;
import com.tmall.wireless.fun.tangram.view.TMFunStaggeredPostView;
import com.tmall.wireless.fun.tangram.view.TMFunSubjectView;
import com.tmall.wireless.fun.tangram.view.TMFunTalentRecommendView;
import com.tmall.wireless.fun.tangram.view.TMFunTitleView;
import com.tmall.wireless.fun.tangram.view.TMFunTopicView;
import com.tmall.wireless.fun.tangram.view.TMLiveBannerView;
import com.tmall.wireless.fun.tangram.view.TMLiveDetailView;
import com.tmall.wireless.fun.tangram.view.TMLiveRecommendView;

public final class CardViewRegistry {

    /**
     * Shared by every engine built here: it crops images to fill the view, resets the URL to null
     * before assigning the new one so the image is set afresh even when the URL repeats, and
     * leaves the default placeholder enabled.
     */
    private static final ImageSetter imageLoader = new ImageSetter() {
        public void setImage(@NonNull AliImageView imageView, @Nullable String url) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageUrl(null);
            imageView.setImageUrl(url);
            imageView.disableDefaultPlaceHold(false);
        }
    };

    public static TangramEngine buildCardRegistry(@NonNull Context context) {
        // Global setup with the image setter runs on every call, before the builder is created.
        CardEngineBuilder.init(context, imageLoader);

        CardEngineBuilder.Builder serviceRegister = CardEngineBuilder.newBuilder(context);
        FeedsComponentRegistry.registerComponents(serviceRegister);

        //牛人话题
        serviceRegister.registerCell(500, TMFunTopicView.class);
        //品牌晒单
        serviceRegister.registerCell(501, TMFunBrandView.class);
        //学潮新物
        serviceRegister.registerCell(502, TMFunSubjectView.class);
        //干货合集
        serviceRegister.registerCell(507, TMFunAlbumView.class);
        //精选话题
        serviceRegister.registerCell(505, TMFunChoiceTopicView.class);
        //好物推荐
        serviceRegister.registerCell(506, TMFunBrandChoiceView.class);
        //推荐达人
        serviceRegister.registerCell(504, TMFunTalentRecommendView.class);
        //post瀑布流
        serviceRegister.registerCell(508, TMFunStaggeredPostView.class);
        //donggele标题
        serviceRegister.registerCell(20, TMFunTitleView.class);

        //直播头图
        serviceRegister.registerCell(511, TMLiveBannerView.class);
        //直播列表内容
        serviceRegister.registerCell(509, TMLiveDetailView.class);
        //直播推荐达人
        serviceRegister.registerCell(510, TMLiveRecommendView.class);


        // Type 29 is also one of the types CellExposureTracker.hasValidData checks for a non-empty
        // data array.
        serviceRegister.registerCard(29, DataCard.class);
        return serviceRegister.build();
    }
}
