package io.orange.exchange.follow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalnedor.common.data.bean.response.TraderInfo;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.mvp.ui.followorder.FollowActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fixed-contract follow screen (FollowActivity, opened with a trader's JSON as its start()
 * builds the intent; no screen of the app starts it).
 */
@RunWith(RobolectricTestRunner.class)
public class FixedFollowTest {

    static FollowActivity open(String fixedUsdt) {
        Follow.logIn(false, true);
        Follow.state(u -> u.balances.get("fixedCont").put("USDT", new BigDecimal(fixedUsdt)));
        return show(false, "100");
    }

    /** Opens the screen for trader T1 (followed or not) and waits for the amount its limits load (at least the minimum). */
    static FollowActivity show(boolean followed, String amount) {
        TraderInfo trader = new TraderInfo();
        trader.teacherId = "T1";
        trader.nickName = "Alice";
        trader.followStatus = followed;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)
                .putExtra("extra_intent_account_id", new Gson().toJson(trader));
        FollowActivity screen = Follow.open(FollowActivity.class, intent);
        StandIn.waitFor(() -> Follow.text(screen.getWindow().getDecorView(), R.id.tvFollowPrice).equals(amount), 10000);
        return screen;
    }

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void followsWithTheAmountTypedEditsItThenStops() {
        Activity screen = open("1000");
        ((EditText) screen.findViewById(R.id.tvFollowPrice)).setText("250");
        Follow.click(screen.findViewById(R.id.btnSure));
        ((EditText) Follow.shown(R.id.etImageCode)).setText("1234");
        ((EditText) Follow.shown(R.id.etphonecode)).setText("123456");
        Follow.click(Follow.shown(R.id.btnSuref));
        StandIn.waitFor(() -> Follow.followed("follow:fixed").equals(List.of("T1")), 10000);
        StandIn.waitFor(() -> Follow.text(screen.getWindow().getDecorView(), R.id.btnSure).equals(screen.getString(R.string.follow_cancel)), 15000);
        screen.onBackPressed();
        StandIn.waitFor(screen::isFinishing, 10000);

        // opened again, the follow shows the amount typed; 400 typed there is kept on the way out
        FollowActivity again = show(true, "250");
        ((EditText) again.findViewById(R.id.tvFollowPrice)).setText("400");
        again.onBackPressed();
        StandIn.waitFor(again::isFinishing, 10000);
        FollowActivity edited = show(true, "400");

        // stop copying: confirm the reminder
        Follow.click(edited.findViewById(R.id.btnSure));
        Follow.click(Follow.shown(R.id.tvSure));
        StandIn.waitFor(() -> Follow.followed("follow:fixed").isEmpty(), 10000);
        StandIn.waitFor(() -> Follow.text(edited.getWindow().getDecorView(), R.id.btnSure).equals(edited.getString(R.string.follow_right_now)), 15000);

        // a trader order's followers on the fixed account (mine/FollowStudentActivity, as its start() builds the intent)
        Activity students = Follow.open(io.orange.exchange.mvp.ui.mine.FollowStudentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), io.orange.exchange.mvp.ui.mine.FollowStudentActivity.class)
                        .putExtra("teacherOrderNo", "TP2001").putExtra("isHoldOrder", true));
        Follow.waitRows(students.findViewById(R.id.mRecyclerView), rows -> !rows.isEmpty() && rows.get(0).contains("ann") && rows.get(0).contains("TP2001"));
    }
}
