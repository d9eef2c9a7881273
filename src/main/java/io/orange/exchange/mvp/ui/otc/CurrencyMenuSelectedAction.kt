/*
 * Handles a currency menu pick. When the picked title differs from the current currency's English
 * name, it selects that currency in UserInfoDataManager and posts RefreshC2cFragment on RxBus;
 * picking the current one does nothing.
 */
package io.orange.exchange.mvp.ui.otc

import com.blankj.rxbus.RxBus
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.RefreshC2cFragment

internal object CurrencyMenuSelectedAction :
    (MenuViewModel, Int) -> Unit {
    override fun invoke(menu: MenuViewModel, position: Int) {
        val instance = UserInfoDataManager.instance;
        if (instance.currentCurrency?.nameEn != menu.getTitleValue()) {
            instance.selectCurrencyByName(menu.getTitleValue());
            RxBus.getDefault().post(RefreshC2cFragment(""));
        }
    }
}
