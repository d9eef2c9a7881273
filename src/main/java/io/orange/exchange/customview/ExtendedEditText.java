/*
 * EditText that remembers each TextWatcher added through it, so clearTextChangedListeners can
 * remove them all at once. The tracking list is created on the first add and dropped after a
 * clear. Removal updates both the list and the framework's own registration, keeping them in step.
 */
package io.orange.exchange.customview;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class ExtendedEditText extends AppCompatEditText {
    private ArrayList<TextWatcher> textWatchers = null;
    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context) {
        super(context);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (textWatchers == null) {
            textWatchers = new ArrayList<>();
        }
        // Adding the same watcher twice records it twice.
        textWatchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        if (textWatchers != null) {
            for (TextWatcher watcher : textWatchers) {
                // Calls super directly so the overridden remove does not change textWatchers while
                // the loop is iterating over it.
                super.removeTextChangedListener(watcher);
            }
            textWatchers.clear();
            textWatchers = null;
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (textWatchers != null) {
            int i = textWatchers.indexOf(watcher);
            if (i >= 0) {
                textWatchers.remove(i);
            }
        }
        // Also runs for watchers this class never tracked.
        super.removeTextChangedListener(watcher);
    }
}
