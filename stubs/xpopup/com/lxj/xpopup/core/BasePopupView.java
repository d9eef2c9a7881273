// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
// A popup is a full-size view added over the host activity's content: a shadow background and a
// container holding the content inflated from getImplLayoutId(); it animates in and out, closes on
// an outside tap / Back as PopupInfo says, and reports its lifecycle (onCreate, onShow, onDismiss).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;

public abstract class BasePopupView extends FrameLayout {
    private static final int DISMISS = 0, SHOWING = 1, SHOW = 2, DISMISSING = 3;
    static final int ANIM_ALPHA = 0, ANIM_FROM_BOTTOM = 1, ANIM_FROM_TOP = 2, ANIM_FROM_LEFT = 3;
    private static final int ANIMATION_DURATION = 300;

    public PopupInfo popupInfo = new PopupInfo();
    private final PopupContainer container;
    private int popupStatus = DISMISS;
    private boolean isCreated = false;
    private float downX, downY;
    private OnBackPressedCallback backPressedCallback;

    public BasePopupView(Context context) {
        super(context);
        container = new PopupContainer(context);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusableInTouchMode(true);
    }

    /** The host activity's content frame for a context, or the top activity's. */
    public static ViewGroup findHostRoot(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        Activity activity = c instanceof Activity ? (Activity) c : ActivityUtils.getTopActivity();
        if (activity == null) return null;
        View content = activity.findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) activity.getWindow().getDecorView();
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, before onCreate: puts the content into the container. */
    protected void initPopupContent() {
    }

    /** Called once the content is in place (find its views here). */
    protected void onCreate() {
    }

    /** Called when the show animation has ended. */
    protected void onShow() {
    }

    /** Called when the popup has been removed. */
    protected void onDismiss() {
    }

    /** Width / height of the content in px; 0 = as its layout says. */
    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    /** Largest width / height of the content; 0 = no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** How the container sits in the popup (gravity / size), set by each popup kind. */
    protected void setupContainer(FrameLayout.LayoutParams params) {
    }

    /** The animation used when PopupInfo names none. */
    int getDefaultAnimation() {
        return ANIM_ALPHA;
    }

    /** Lays the container out at a computed place (attached popups); false = by gravity. */
    boolean placeContainer(View container, int width, int height) {
        return false;
    }

    /** The container the content is inflated into. */
    public FrameLayout getPopupContentView() {
        return container;
    }

    /** The content inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return container.getChildAt(0);
    }

    /** Inflates getImplLayoutId() (or the given layout) into the container. */
    void addImplContent(int layoutId) {
        if (container.getChildCount() == 0 && layoutId != 0) {
            container.addView(LayoutInflater.from(getContext()).inflate(layoutId, container, false));
        }
    }

    static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isShow() {
        return popupStatus != DISMISS;
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public BasePopupView show() {
        if (popupStatus != DISMISS) return this;
        final ViewGroup root = popupInfo.decorView != null ? popupInfo.decorView : findHostRoot(getContext());
        if (root == null) return this;
        popupInfo.decorView = root;
        popupStatus = SHOWING;
        root.post(new Runnable() {
            @Override
            public void run() {
                if (popupStatus != SHOWING) return;
                if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(BasePopupView.this);
                root.addView(BasePopupView.this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                init();
            }
        });
        return this;
    }

    private void init() {
        if (!isCreated) {
            initPopupContent();
            applySize();
            isCreated = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        // The shadow colour is set at once and stays until the popup is removed, whereas XPopup
        // fades the shadow in and out along with the popup.
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : Color.TRANSPARENT);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        setupBackKey();
        animate(true);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupStatus != SHOWING) return;
                popupStatus = SHOW;
                onShow();
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(BasePopupView.this);
                if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
                    ArrayList<EditText> edits = new ArrayList<>();
                    findEditTexts(container, edits);
                    if (!edits.isEmpty()) {
                        edits.get(0).requestFocus();
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) imm.showSoftInput(edits.get(0), InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        }, ANIMATION_DURATION);
    }

    private void applySize() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        setupContainer(params);
        container.setLayoutParams(params);
        container.maxWidth = getMaxWidth();
        container.maxHeight = getMaxHeight();
        View impl = getPopupImplView();
        if (impl != null && (getPopupWidth() > 0 || getPopupHeight() > 0)) {
            ViewGroup.LayoutParams lp = impl.getLayoutParams();
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getPopupHeight() > 0) lp.height = getPopupHeight();
            impl.setLayoutParams(lp);
        }
    }

    public void dismiss() {
        if (popupStatus == DISMISS || popupStatus == DISMISSING) return;
        if (getParent() == null) {
            popupStatus = DISMISS;
            return;
        }
        popupStatus = DISMISSING;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        animate(false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(BasePopupView.this);
                if (backPressedCallback != null) {
                    backPressedCallback.remove();
                    backPressedCallback = null;
                }
                popupStatus = DISMISS;
                onDismiss();
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(BasePopupView.this);
                if (popupInfo.isDestroyOnDismiss) {
                    popupInfo.atView = null;
                    popupInfo.xPopupCallback = null;
                }
            }
        }, ANIMATION_DURATION);
    }

    private void animate(boolean in) {
        // Only TranslateFromBottom and TranslateFromTop change the kind here. Any other
        // PopupAnimation falls back to the popup's default, whereas XPopup plays the animation it
        // names, such as scaling with alpha from the centre.
        int kind = getDefaultAnimation();
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromBottom) kind = ANIM_FROM_BOTTOM;
        else if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) kind = ANIM_FROM_TOP;
        View parent = (View) getParent();
        float far = parent == null ? 0 : (kind == ANIM_FROM_LEFT ? -parent.getWidth() : kind == ANIM_FROM_TOP ? -parent.getHeight() : parent.getHeight());
        container.animate().cancel();
        if (kind == ANIM_ALPHA) {
            if (in) container.setAlpha(0f);
            container.animate().alpha(in ? 1f : 0f).setDuration(ANIMATION_DURATION).start();
        } else if (kind == ANIM_FROM_LEFT) {
            if (in) container.setTranslationX(far);
            container.animate().translationX(in ? 0f : far).setDuration(ANIMATION_DURATION).start();
        } else {
            if (in) container.setTranslationY(far);
            container.animate().translationY(in ? 0f : far).setDuration(ANIMATION_DURATION).start();
        }
    }

    private void setupBackKey() {
        OnKeyListener backKey = new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) onBackPressedInPopup();
                return true;
            }
        };
        setOnKeyListener(backKey);
        if (popupInfo.autoFocusEditText) {
            ArrayList<EditText> edits = new ArrayList<>();
            findEditTexts(container, edits);
            for (EditText edit : edits) edit.setOnKeyListener(backKey);
        }
        requestFocus();
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof ComponentActivity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof ComponentActivity && backPressedCallback == null) {
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressedInPopup();
                }
            };
            ((ComponentActivity) c).getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }
    }

    private void onBackPressedInPopup() {
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            dismiss();
        }
    }

    private static void findEditTexts(ViewGroup group, ArrayList<EditText> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) out.add((EditText) child);
            else if (child instanceof ViewGroup) findEditTexts((ViewGroup) child, out);
        }
    }

    /** A tap outside the content closes the popup when PopupInfo allows; touches never pass below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX(), y = event.getY();
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            boolean tap = Math.abs(x - downX) < slop && Math.abs(y - downY) < slop;
            boolean inside = x >= container.getLeft() && x < container.getRight() && y >= container.getTop() && y < container.getBottom();
            if (tap && !inside && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeContainer(container, right - left, bottom - top);
    }

    /** FrameLayout that keeps its size within maxWidth / maxHeight. */
    static final class PopupContainer extends FrameLayout {
        int maxWidth, maxHeight;

        PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
