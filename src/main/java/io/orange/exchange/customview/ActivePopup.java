/*
 * Centred popup, as wide as the screen, that shows an image loaded from a URL and a cancel button.
 * Callers set the URL and a click listener through chained setters before the popup is created.
 * onCreate then finds both image views, attaches click handlers and loads the image. Tapping the
 * image forwards the click to the listener and closes the popup; tapping cancel only closes it.
 */
package io.orange.exchange.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;

import io.orange.exchange.R;

public class ActivePopup extends CenterPopupView {
    private ImageView activeImage,cancelImage;
    private String imageUrl;
    private Listener listener;
    private Context popupContext;

    public ActivePopup(@NonNull Context context) {
        super(context);
        this.popupContext = context;
    }

    /**
     * Must be set before onCreate, because loadData reads it only then.
     */
    public ActivePopup setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public ActivePopup setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void addListener(){
        activeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the image does nothing and the popup stays open.
                if(getListener(ActivePopup.this) != null){
                    getListener(ActivePopup.this).onActiveClick(v);
                    dismiss();
                }
            }
        });

        cancelImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    public interface Listener {
        void onActiveClick(View view);
    }
    public static Listener getListener(ActivePopup activePopup) {
        return activePopup.listener;
    }
    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    public void initEvent() {
    }

    public void initView() {
        activeImage = findViewById(R.id.iv_active);
        cancelImage = findViewById(R.id.iv_cancel);
    }

    public void initViewModel() {
    }

    /**
     * Skips the memory cache and keeps only the decoded result in the disk cache.
     */
    public void loadData() {
        //加载图片
        Glide.with(popupContext)
                .load(imageUrl)
                .skipMemoryCache(true)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(activeImage);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views must be found first, because both the click handlers and the image load use
        // activeImage.
        initView();

        initEvent();

        initViewModel();

        addListener();

        loadData();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_active;
    }
}
