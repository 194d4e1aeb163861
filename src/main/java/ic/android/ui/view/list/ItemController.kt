package ic.android.ui.view.list
