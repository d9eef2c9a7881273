/*
 * Lists five language choices and switches the app to the one tapped. initData reads
 * locale_language and locale_country from SpUtil and resolves them to the selected entry, using
 * FOLLOW_SYSTEM when no language is stored. It then fills the RecyclerView, whose rows show a
 * check mark only on the selected entry. A tap records the choice, saves its locale, hands it to
 * LanguageUtils with MainActivity as the target and finishes this screen.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.databinding.AdapterLanguageItemBinding
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.utils.LanguageEnum
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.SpUtil

class LanguageActivity : BoxExActivity<IPresenter>(), IView {

    companion object {

        const val selectedLanguageKey = "selected_language"

        fun start(context: Context?) {
            val starter = Intent(context ?: return, LanguageActivity::class.java)
            context?.startActivity(starter)
        }
    }

    private lateinit var appComponent: AppComponent

    /**
     * Compared with each row's entry in bindItem to show the check mark; set from preferences in
     * initData and again on each tap.
     */
    private var selectedLanguage: LanguageEnum? = null

    /**
     * Built as a field initializer; bindItem reads selectedLanguage and string resources only when
     * rows are bound, after initData.
     */
    private val adapter = createAdapter()
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_language
    }

    /**
     * 应用语言[le]，跳转到主页
     */
    private fun applyLanguage(le: LanguageEnum) {
        // A null locale leads to saving empty strings, so initData later falls back to
        // FOLLOW_SYSTEM, and the language detected from the system is applied instead.
        if (le.locale != null) {
            val locale = le.locale
            // Saved before applying, so the choice is already stored when LanguageUtils moves on
            // to MainActivity.
            saveLocale(locale.language, locale.country)
            LanguageUtils.applyLanguage(this, le, MainActivity::class.java)
        } else {
            val systemLanguage = LanguageUtils.detectSystemLanguage()
            saveLocale("", "")
            LanguageUtils.applyLanguage(this, systemLanguage, MainActivity::class.java)
        }
        // This screen closes after every selection, on either branch.
        finish()
    }

    /**
     * 创建适配器
     */
    private fun createAdapter(): BaseAdapter<LanguageEnum, AdapterLanguageItemBinding> {
        return object : BaseAdapter<LanguageEnum, AdapterLanguageItemBinding>(R.layout.adapter_language_item) {
            override fun bindItem(binding: AdapterLanguageItemBinding, item: LanguageEnum, position: Int) {
                // FOLLOW_SYSTEM shows a localized string; every other entry shows its des value as
                // is.
                if (item == LanguageEnum.FOLLOW_SYSTEM) {
                    binding.text.text = getString(R.string.follow_sys)
                } else {
                    binding.text.text = item.des
                }
                binding.ivSelectStatus.visibility = if (selectedLanguage == item) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 设置RecyclerView的适配器
     */
    private fun setupRecyclerView() {
        adapter.setOnItemClickListener(this::onItemClicked)
        findViewById<RecyclerView>(R.id.rlList).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rlList).adapter = adapter
        // This order fixes positions: position 0 is FOLLOW_SYSTEM and 4 is VIETNAMESE, which
        // onItemClicked maps back through getItem.
        adapter.setNewData(mutableListOf(LanguageEnum.FOLLOW_SYSTEM, LanguageEnum.CHINESE, LanguageEnum.CHINESE_HK, LanguageEnum.ENGLISH, LanguageEnum.VIETNAMESE))
    }

    /**
     * [setupRecyclerView] 中设置的item点击回调
     * 执行切换语言逻辑
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem returns null for a position outside the list, and the tap is then ignored.
        val le = this.adapter.getItem(position) ?: return
        // Set before applying, so any rebind puts the check mark on the tapped row.
        selectedLanguage = le
        applyLanguage(le)
        adapter.run {
            notifyDataSetChanged()
        }
    }

    private fun saveLocale(language: String, country: String) {
        // These keys are the ones initData reads back to restore the selection.
        SpUtil.putString(this, "locale_language", language)
        SpUtil.putString(this, "locale_country", country)
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        val languageName = SpUtil.getString("locale_language")
        val country = SpUtil.getString("locale_country")
        // A non-empty stored language is resolved together with its country through LanguageUtils;
        // an empty or null value selects FOLLOW_SYSTEM.
        selectedLanguage = if (!TextUtils.isEmpty(languageName)) {
            LanguageUtils.resolveLanguage(languageName, country)
        } else {
            LanguageEnum.FOLLOW_SYSTEM
        }
        setupRecyclerView()
    }
}
