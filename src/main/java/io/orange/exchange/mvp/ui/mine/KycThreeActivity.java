package io.orange.exchange.mvp.ui.mine;

import android.app.Activity;

/**
 * Target that checkAccount opens with "idcardnum" and "username" extras. This class reads neither.
 */
public class KycThreeActivity extends Activity {
}
