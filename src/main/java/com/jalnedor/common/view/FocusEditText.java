/*
 * An EditText that records each TextWatcher added through addTextChangedListener, so that
 * clearTextChangedListeners() can detach them all at once. removeTextChangedListener keeps that
 * record in step with the watchers actually attached.
 */
package com.jalnedor.common.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

/**
 * 记录添加的TextWatcher，以便可以统一清除
 */

public class FocusEditText extends AppCompatEditText {
    /**
     * Stays null until the first add and goes back to null after a clear.
     */
    private ArrayList<TextWatcher> mListeners = null;

    public FocusEditText(Context ctx) {
        super(ctx);
    }

    public FocusEditText(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public FocusEditText(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (mListeners == null) {
            mListeners = new ArrayList<TextWatcher>();
        }
        // 记住添加的TextWatcher
        mListeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        if (mListeners != null) {
            for (TextWatcher watcher : mListeners) {
                // Calls super directly because the overridden remove would change mListeners while
                // this loop is iterating it.
                super.removeTextChangedListener(watcher);
            }
            mListeners.clear();
            mListeners = null;
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher)
    {
        if (mListeners != null) {
            // Removes one entry per call, so a watcher added twice still has a record after one
            // removal.
            int i = mListeners.indexOf(watcher);

            if (i >= 0) {
                mListeners.remove(i);
            }
        }

        super.removeTextChangedListener(watcher);
    }
}
