package io.orange.exchange.kline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the K-line screens: the K-line screen opened as the app opens it, and the Compose screens
 * driven through their semantics (the text a node shows, its click and set-text actions).
 */
final class KLineUi {
    private KLineUi() {
    }

    /** A notification tap carrying {"action":"kline","data":"BTC"}: MainActivity opens that K-line. */
    static KLineActivity openFromPush(String symbol) {
        return controllerFromPush(symbol).get();
    }

    static ActivityController<KLineActivity> controllerFromPush(String symbol) {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, MainActivity.class)
                .putExtra("extrasByPush", "{\"action\":\"kline\",\"data\":\"" + symbol + "\"}");
        launch(MainActivity.class, push);
        return launch(KLineActivity.class, started(KLineActivity.class));
    }

    private static final List<ActivityController<?>> LAUNCHED = new java.util.ArrayList<>();

    /** Builds and shows the activity, kept for {@link #close()}. */
    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(controller);
        return controller;
    }

    /** Destroys what the test launched: a live K-line screen drops socket channels other screens use. */
    static void close() {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            try {
                LAUNCHED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) { // already finished by the app
            }
        }
        LAUNCHED.clear();
        // let Compose's main-thread dispatcher run what the teardown queued: the looper is emptied between tests
        // and a dropped dispatch would leave that (static) dispatcher waiting for good
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The last activity of the given class the app started (others started on the way are skipped). */
    static Intent started(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " started");
        return found;
    }

    /** The Compose node showing exactly this text anywhere under the view, waiting for it to compose. */
    static SemanticsNode node(View root, String text) {
        SemanticsNode[] found = new SemanticsNode[1];
        StandIn.waitFor(() -> (found[0] = find(root, text)) != null, 5000);
        return found[0];
    }

    private static SemanticsNode find(View v, String text) {
        if (v instanceof ViewRootForTest) {
            SemanticsNode n = find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (n != null) return n;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                SemanticsNode n = find(g.getChildAt(i), text);
                if (n != null) return n;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode n, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString s : texts) if (s.getText().equals(text)) return n;
        }
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = find(c, text);
            if (f != null) return f;
        }
        return null;
    }

    /** Clicks the node, or the nearest clickable node around it. */
    static void click(SemanticsNode n) {
        for (SemanticsNode c = n; c != null; c = c.getParent()) {
            AccessibilityAction<Function0<Boolean>> a = SemanticsConfigurationKt.getOrNull(c.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (a != null && a.getAction() != null) {
                a.getAction().invoke();
                StandIn.waitFor(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("not clickable");
    }

    /** Types into the n-th text field under the view (in composition order). */
    static void type(View root, int index, String text) {
        List<SemanticsNode> fields = new java.util.ArrayList<>();
        collectEditable(root, fields);
        AccessibilityAction<Function1<AnnotatedString, Boolean>> a =
                SemanticsConfigurationKt.getOrNull(fields.get(index).getConfig(), SemanticsActions.INSTANCE.getSetText());
        a.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        StandIn.waitFor(() -> true, 0);
    }

    private static void collectEditable(View v, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) collectEditable(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectEditable(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void collectEditable(SemanticsNode n, List<SemanticsNode> out) {
        if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) out.add(n);
        for (SemanticsNode c : n.getChildren()) collectEditable(c, out);
    }
}
