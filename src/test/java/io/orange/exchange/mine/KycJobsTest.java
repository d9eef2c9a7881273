/*
 * Robolectric tests of identity verification: level 1 with country, name, ID number and three
 * photos, level 2's face check failing on both channels, and level 3's recorded video. Each test
 * first writes the user's KYC record on the StandIn server with kycAt. It then opens screens
 * through the Mine helpers and checks realNameState and the server's uploads and kycVideos lists.
 * The album picker, camera surface and recorder output are driven by hand: the picker's throttle
 * is reset, a file is delivered to its callback, the surface callbacks are fired, and the clip
 * file is written.
 */
package io.orange.exchange.mine;

import static io.orange.exchange.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mix.app.server.routes.AccountRoutes;

import io.orange.exchange.R;
import io.orange.exchange.main.Screens;
import io.orange.exchange.mvp.ui.mine.CameraViewActivity;
import io.orange.exchange.mvp.ui.mine.IdentifyWaitKycOneActivity;
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity;
import io.orange.exchange.mvp.ui.mine.KycOneActivity;
import io.orange.exchange.mvp.ui.mine.KycOneSucActivity;
import io.orange.exchange.mvp.ui.mine.KycThreeActivity;
import io.orange.exchange.mvp.ui.mine.KycTwoActivity;
import io.orange.exchange.mvp.ui.mine.KycTwoSucActivity;
import io.orange.exchange.mvp.ui.mine.PassportSelectCountryActivity;
import io.orange.exchange.mvp.ui.mine.VideoPlayActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** KYC levels 1, 2 (face, through the liveness stand-ins) and 3 (video). */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest {

    /** The user's KYC record at level, as a reviewer would have left it. */
    private static void kycAt(String level, String nationalName) {
        // The record is written under the server lock, since the app's requests read the same
        // object. A null nationalName also nulls realName and idCardNo, so the level-1 test starts
        // with no identity on file.
        synchronized (server().state()) {
            JsonObject k = AccountRoutes.kyc(user());
            k.addProperty("kycLevel", level);
            k.addProperty("realNameState", 0);
            k.addProperty("realName", nationalName == null ? null : "张三");
            k.addProperty("idCardNo", nationalName == null ? null : "110101199001011234");
            k.addProperty("idCardType", "ID_CARD");
            k.addProperty("nationalName", nationalName);
        }
    }

    private static KycCertifyListActivity kycList() {
        logIn();
        grantAll();
        KycCertifyListActivity list = tap(hub(), R.id.tvRealNameSetting);
        // realNameInfos is a private field that is set once the list has loaded the user's status.
        // Reading it by reflection tells the test the screen is ready.
        await(() -> ReflectionHelpers.getField(list, "realNameInfos") != null);
        return list;
    }

    private static int kycState() {
        // The tests expect 1 here after a submission, and 0 after a failed face check.
        return state(u -> AccountRoutes.kyc(u).get("realNameState").getAsInt());
    }

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode: the picked photos are decoded natively
    public void submitsLevelOneWithThreePhotos() {
        kycAt("KYC_LEVEL_1", null);
        KycCertifyListActivity list = kycList();
        // The level-1 entry is the status view inside the llKyc1 row.
        list.findViewById(R.id.llKyc1).findViewById(R.id.tvCertifyFirstStatus).performClick();
        KycOneActivity one = next(list);
        PassportSelectCountryActivity countries = tap(one, R.id.tvCountry);
        RecyclerView rv = countries.findViewById(R.id.rv_country_list);
        // Row 0 is picked once the four-entry list loads. The country field must then show the
        // main_land string.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        row(rv, 0).performClick();
        await(() -> text(one, R.id.tvCountry).equals(str(R.string.main_land)));
        click(one, R.id.btnNext);
        // With the name empty, btnNext refuses with this toast and goes no further.
        assertEquals(str(R.string.please_input_real_name), toast());
        type(one, R.id.etRealName, "张三");
        type(one, R.id.etIdNum, "110101199001011234");
        pause();
        click(one, R.id.btnNext);
        // The upload count is taken before the photos, so each pass can wait for exactly uploads +
        // i + 1.
        int uploads = state(u -> server().state().list("uploads").size());
        int[] slots = {R.id.llFront, R.id.llReverse, R.id.llHand};
        for (int i = 0; i < slots.length; i++) {
            // The picker is reset before every slot click, since it ignores an opening within 600
            // ms of the last one.
            album();
            click(one, slots[i]);
            pickFromAlbum("kyc" + i);
            // n is a fresh final copy because the lambda cannot capture the changing i. For
            // example, with 5 uploads before, the third photo (i = 2) waits for 8.
            int n = uploads + i + 1;
            await(() -> state(u -> server().state().list("uploads").size()) == n);
            pause();
        }
        click(one, R.id.btnSubmit);
        await(one::isFinishing);
        assertTrue(next(one) instanceof IdentifyWaitKycOneActivity);
        assertEquals(1, kycState());
        // deepCopy lets the record be read after the lock is released.
        JsonObject k = state(u -> AccountRoutes.kyc(u).deepCopy());
        assertEquals("张三", k.get("realName").getAsString());
        assertEquals("110101199001011234", k.get("idCardNo").getAsString());
        // The stored nationalName is that of country row 0, picked above.
        assertEquals("中国大陆", k.get("nationalName").getAsString());
    }

    @Test
    public void faceCheckFailsThroughTheStandInsAndShowsTheFailure() {
        kycAt("KYC_LEVEL_2", "中国大陆");
        KycCertifyListActivity list = kycList();
        // the level-1 success screen hands on to level 2 (nothing in the app opens KycOneSucActivity)
        KycOneSucActivity suc = open(new Intent(RuntimeEnvironment.getApplication(), KycOneSucActivity.class));
        click(suc, R.id.btnSure);
        // The Intent that suc's button started is read through list; the next screen is taken from
        // that queue.
        KycTwoActivity two = next(list);
        // liveness channel: the native library stand-in can't initialise
        click(two, R.id.btnNext);
        // The toast is compared exactly with the app's initialisation-failure text.
        await(() -> "认证初始化失败".equals(toast()));
        // face SDK channel: the SDK stand-in reports a failed verification
        synchronized (server().state()) {
            // Changing the server setting under its lock switches the channel the next tap uses,
            // with no restart of the app.
            user().settings.put("faceVerifyChannel", "TENCENT");
        }
        pause();
        click(two, R.id.btnNext);
        await(two::isFinishing);
        // The failure closes the screen and leaves realNameState at 0, as kycAt set it.
        assertTrue(toast().startsWith("传入参数有误"));
        assertEquals(0, kycState());
    }

    @Test
    public void recordsAndSubmitsTheLevelThreeVideo() throws Exception {
        kycAt("KYC_LEVEL_3", "中国大陆");
        logIn();
        grantAll();
        KycTwoSucActivity suc = open(new Intent(RuntimeEnvironment.getApplication(), KycTwoSucActivity.class));
        // The button label changes to the kyc_3viedo string once the screen has loaded the level-3
        // state.
        await(() -> text(suc, R.id.btnSure).equals(str(R.string.kyc_3viedo)));
        click(suc, R.id.btnSure);
        await(suc::isFinishing);
        KycThreeActivity three = next(suc);
        // The level-3 screen shows the ID number that kycAt stored.
        assertEquals("110101199001011234", text(three, R.id.tvIdNum));
        CameraViewActivity camera = tap(three, R.id.btnNext);
        SurfaceView preview = camera.findViewById(R.id.mSurfaceview);
        // Robolectric's fake holder never creates a surface by itself, so each registered callback
        // is given surfaceCreated to start the preview.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        VideoPlayActivity video = tap(camera, R.id.btnTake);
        assertFalse(video.findViewById(R.id.mBtnSubmit).isShown()); // nothing recorded yet
        // After these two taps the submit button is shown, which is how the screen marks a
        // recording as done.
        click(video, R.id.mBtnRecord);
        click(video, R.id.iv_begin);
        assertTrue(video.findViewById(R.id.mBtnSubmit).isShown());
        // the recorder writes the clip where it was told to (a device does)
        File clip = new File((String) ReflectionHelpers.getField(video, "path"));
        java.nio.file.Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        click(video, R.id.mBtnSubmit);
        // Exactly one video must be recorded on the server, and the submission moves realNameState
        // to 1.
        await(() -> state(u -> u.list("kycVideos").size()) == 1);
        assertEquals(1, kycState());
    }
}
