package ic.android.ui.view.control.alias
