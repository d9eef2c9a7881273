/*
 * Base activity that feeds a subclass's layout, view binding, listeners and data setup into the
 * creation lifecycle, and releases them on destroy. onCreate asks initView for a layout id, then
 * inflates it and binds it with ButterKnife only when the id is nonzero. After that it calls
 * initListener and then initData, in that order. Resources are re-localised from the saved
 * language on every getResources call, and the app-compat delegate comes from the skin library. A
 * per-activity cache built on first use and a subject of lifecycle events are handed out for the
 * framework's lifecycle handling.
 */
package io.orange.exchange.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ThirdViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.orange.exchange.utils.LanguageEnum;
import io.orange.exchange.utils.LanguageUtils;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable {
    public final String className = getClass().getSimpleName();
    @Inject
    @Nullable
    public P presenter;//如果当前页面逻辑简单, Presenter 可以为 null
    /**
     * Built on the first provideCache call, not when the activity is constructed.
     */
    private Cache<String, Object> cache;
    /**
     * Nothing in this class emits into the subject; it only hands it out, and a BehaviorSubject
     * replays the latest event to each new subscriber.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Every delegate request goes to SkinAppCompatDelegateImpl.get, with this activity as both
        // the context and the callback; nothing is stored here.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
    @Override
    public Resources getResources() {
        Resources res=super.getResources();
        // Starts from a default configuration rather than the current one, and only the locale is
        // changed before the update below.
        Configuration config=new Configuration();
        config.setToDefaults();
        LanguageEnum le = LanguageUtils.INSTANCE.getSavedLanguage(this);
        if(le != null) {
            // This compares references, so an equal but distinct Locale object is still set. With
            // no saved language, the default locale stays.
            if (config.locale != le.getLocale()) {
                config.setLocale(le.getLocale());
            }
        }
        // Runs on every call, so a newly saved language is picked up on the next resource lookup.
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int layoutResID = initView(savedInstanceState);
            //如果initView返回0,框架则不会调用setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                setContentView(layoutResID);
                //绑定到butterknife
                unbinder = ButterKnife.bind(this);
            }
        }catch (Exception e){
            // Inflation failures are rethrown so that a broken layout crashes. Any other exception
            // from initView or binding is printed and then rethrown as well.
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
            throw e;
        }
        // Runs even when initView returned 0, so listener and data setup must cope with
        // unbound views.
        initListener();
        initData(savedInstanceState);
    }

    // 优先使用 ThirdViewUtil 转换的控件, 无法转换时交给父类创建
    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        final View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY has nothing to release, so it is skipped; the field is cleared either
        // way.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        this.unbinder = null;
        // The presenter is optional, so it is destroyed only if one was injected, then the
        // reference is dropped.
        if (presenter != null)
            presenter.onDestroy();
        this.presenter = null;
    }

    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        // Because the method is synchronized, concurrent first calls cannot build two caches.
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(this)
                    .cacheFactory()
                    .build(CacheType.ACTIVITY_CACHE);
        }
        return cache;
    }

    @Override
    @NonNull
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    /**
     * Hook called from onCreate after layout binding and before initData; it is empty by default.
     */
    public void initListener() {}

    @Override
    public boolean useEventBus() {
        // Returns true by default; a subclass overrides this to opt out.
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

}
