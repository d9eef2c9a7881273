package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.mvp.ui.mine.CoinRecordActivity;
import io.orange.exchange.mvp.ui.mine.WithdrawActivity;
import io.orange.exchange.mvp.ui.mine.WithdrawDetailActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: a withdrawal from the funds account (trade password, image and SMS code, address, amount), then its record and detail. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void withdrawThenRecordAndDetail() throws Exception {
        UserState user = Assets.user();
        user.profile.addProperty("transPassState", true);
        BigDecimal left = user.balance("funds", "USDT").subtract(BigDecimal.TEN);
        AssetsAccountActivity funds = Assets.account(Assets.main(), 1);
        Screens.click(funds.findViewById(R.id.btnWithdraw));
        StandIn.waitFor(() -> shadowOf(funds).peekNextStartedActivity() != null, 20_000);
        WithdrawActivity withdraw = (WithdrawActivity) Screens.follow(funds);
        TextView able = withdraw.findViewById(R.id.tvAbleWithdraw);
        StandIn.waitFor(() -> able.getText().toString().contains(left.add(BigDecimal.TEN).stripTrailingZeros().toPlainString()), 20_000);

        ((EditText) withdraw.findViewById(R.id.etTransPwd)).setText("123456");
        ((EditText) withdraw.findViewById(R.id.etImageCode)).setText("1234");
        ((EditText) withdraw.findViewById(R.id.etPhoneCode)).setText("654321");
        ((EditText) withdraw.findViewById(R.id.etAddress)).setText("TXyz0000000000000000000000000000001");
        ((EditText) withdraw.findViewById(R.id.etAmount)).setText("10");
        Screens.click(withdraw.findViewById(R.id.btnApplyWithdraw));
        StandIn.waitFor(() -> able.getText().toString().contains(left.stripTrailingZeros().toPlainString()), 20_000);
        assertEquals(0, user.balance("funds", "USDT").compareTo(left));

        Screens.click(withdraw.findViewById(R.id.llTabBarRightView));
        Activity records = Screens.follow(withdraw);
        assertTrue(records instanceof CoinRecordActivity);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> list.getChildCount() >= 1, 20_000);
        Activity detail = Assets.open(records, list.getChildAt(0));
        assertTrue(detail instanceof WithdrawDetailActivity);
        TextView amount = detail.findViewById(R.id.tvAmount);
        StandIn.waitFor(() -> amount.getText().toString().startsWith("-10"), 20_000);
    }
}
