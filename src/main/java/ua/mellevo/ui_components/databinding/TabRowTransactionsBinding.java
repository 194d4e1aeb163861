/*
 * Binds a toolbar-style tab row whose views are attached directly into a caller-supplied parent,
 * exposing a linear container, a TabLayout and a background view. inflate adds the layout to the
 * parent and passes the parent to bind, so the parent becomes the binding root. bind resolves all
 * three children before constructing, so no field is ever null.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ua.mellevo.ui_components.R;

public final class TabRowTransactionsBinding implements ViewBinding {
    private final View rootView;

    public final LinearLayout llTransactionsTabs;

    public final TabLayout tlTransactions;

    public final View vTabBackground;

    private TabRowTransactionsBinding(View rootView, LinearLayout llTransactionsTabs,
            TabLayout tlTransactions, View vTabBackground) {
        this.rootView = rootView;
        this.llTransactionsTabs = llTransactionsTabs;
        this.tlTransactions = tlTransactions;
        this.vTabBackground = vTabBackground;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TabRowTransactionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected before inflation because the views need a parent to attach to
        // and to be searched from.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this call attaches the inflated views to it, so its return value
        // is not needed and the parent itself is bound.
        inflater.inflate(R.layout.tab_row_transactions, parent);
        return bind(parent);
    }

    public static TabRowTransactionsBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        // Each lookup writes its ID into id before searching, so after a break id still names the
        // missing child: if the TabLayout is absent, id holds R.id.tl_transactions.
        missingId: {
            id = R.id.ll_transactions_tabs;
            LinearLayout llTransactionsTabs = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionsTabs == null) {
                break missingId;
            }
            id = R.id.tl_transactions;
            TabLayout tlTransactions = ViewBindings.findChildViewById(rootView, id);
            if (tlTransactions == null) {
                break missingId;
            }
            id = R.id.v_tab_background;
            View vTabBackground = ViewBindings.findChildViewById(rootView, id);
            if (vTabBackground == null) {
                break missingId;
            }
            return new TabRowTransactionsBinding(rootView, llTransactionsTabs, tlTransactions,
                vTabBackground);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
