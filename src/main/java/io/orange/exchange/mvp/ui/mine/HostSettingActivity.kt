/*
 * Developer options screen: it sets the toolbar title, holds twelve host labels, and closes when
 * the home button is pressed.
 */
package io.orange.exchange.mvp.ui.mine

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import io.orange.exchange.R

/**
 * 地址设置页
 */

class HostSettingActivity : AppCompatActivity() {

    /**
     * Twelve labels: "dev" followed by "tester01" to "tester11".
     */
    var devHosts = arrayOf(
        "dev",
        "tester01",
        "tester02",
        "tester03",
        "tester04",
        "tester05",
        "tester06",
        "tester07",
        "tester08",
        "tester09",
        "tester10",
        "tester11")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_setting);
        ButterKnife.bind(this);
        setupTitle();
    }

    private fun setupTitle() {
        findViewById<TextView>(R.id.toolbar_title).setText("开发者选项");
    };

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every menu item, so each one counts as handled, even though only home
        // does anything.
        return true;
    }

}
