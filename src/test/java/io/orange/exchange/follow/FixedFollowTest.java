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
 * Job 33: the fixed-contract follow screen (FollowActivity, opened with a trader's JSON as its start()
 * builds the intent; no screen of the app starts it).
 */
@RunWith(RobolectricTestRunner.class)
public class FixedFollowTest {

    static FollowActivity open(String fixedUsdt) {
        Follow.logIn(false, true);
        Follow.state(u -> u.balances.get("fixedCont").put("USDT", new BigDecimal(fixedUsdt)));
        TraderInfo trader = new TraderInfo();
        trader.teacherId = "T1";
        trader.nickName = "Alice";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)
                .putExtra("extra_intent_account_id", new Gson().toJson(trader));
        FollowActivity screen = Follow.open(FollowActivity.class, intent);
        // the trader's limits load: the amount starts at the minimum
        StandIn.waitFor(() -> Follow.text(screen.getWindow().getDecorView(), R.id.tvFollowPrice).equals("100"), 10000);
        return screen;
    }

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void followsWithCodesThenStops() {
        Activity screen = open("1000");
        Follow.click(screen.findViewById(R.id.btnSure));
        ((EditText) Follow.shown(R.id.etImageCode)).setText("1234");
        ((EditText) Follow.shown(R.id.etphonecode)).setText("123456");
        Follow.click(Follow.shown(R.id.btnSuref));
        StandIn.waitFor(() -> Follow.followed("follow:fixed").equals(List.of("T1")), 10000);
        StandIn.waitFor(() -> Follow.text(screen.getWindow().getDecorView(), R.id.btnSure).equals(screen.getString(R.string.follow_cancel)), 5000);

        // stop copying: confirm the reminder
        Follow.click(screen.findViewById(R.id.btnSure));
        Follow.click(Follow.shown(R.id.tvSure));
        StandIn.waitFor(() -> Follow.followed("follow:fixed").isEmpty(), 10000);
        StandIn.waitFor(() -> Follow.text(screen.getWindow().getDecorView(), R.id.btnSure).equals(screen.getString(R.string.follow_right_now)), 5000);
        assertEquals("100", Follow.text(screen.getWindow().getDecorView(), R.id.tvFollowPrice));

        // a trader order's followers on the fixed account (mine/FollowStudentActivity, as its start() builds the intent)
        Activity students = Follow.open(io.orange.exchange.mvp.ui.mine.FollowStudentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), io.orange.exchange.mvp.ui.mine.FollowStudentActivity.class)
                        .putExtra("teacherOrderNo", "TP1001").putExtra("isHoldOrder", true));
        Follow.waitRows(students.findViewById(R.id.mRecyclerView), rows -> !rows.isEmpty() && rows.get(0).contains("ann") && rows.get(0).contains("TP1001"));
    }
}
