/*
 * Shows the loading placeholder until banners is set, and the loaded list after that.
 */
package com.lanvovel.mellevo.ui.home.banners.view

import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import ic.gui.scope.ext.views.switch_.Switch
import ic.gui.view.switch_.SwitchView
import ic.struct.value.cached.Cached

/**
 * The cached key is banners == null, so the view is swapped only when loading starts or finishes.
 */
fun BannersViewController.BannersView(): SwitchView = Switch(Cached({ banners == null }) {
    when (banners == null) {
        true -> LoadingBannersView()
        false -> LoadedBannersView()
    }
})
