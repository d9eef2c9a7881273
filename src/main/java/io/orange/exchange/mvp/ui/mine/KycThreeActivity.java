package io.orange.exchange.mvp.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import io.orange.exchange.R;

/**
 * KYC level 3: opened (after checkAccount) with the "idcardnum" and "username" extras, shows them and
 * goes on to the photo holding the ID (CameraViewActivity), then the video (VideoPlayActivity).
 */
public class KycThreeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_three);
        ((TextView) findViewById(R.id.tvName)).setText(getIntent().getStringExtra("username"));
        ((TextView) findViewById(R.id.tvIdNum)).setText(getIntent().getStringExtra("idcardnum"));
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            CameraViewActivity.Companion.start(this, "");
            finish();
        });
    }
}
