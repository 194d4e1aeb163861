/*
 * Binds the main toolbar layout, exposing its action image and title text as fields. inflate
 * attaches the layout's views to a required parent and then calls bind on that parent, which
 * becomes the root; bind needs both children present or throws.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.ui_components.R;

public final class ToolbarMainBinding implements ViewBinding {
    private final View rootView;

    public final ImageView ivToolbarMainActionBtn;

    public final TextView tvToolbarMainTitle;

    private ToolbarMainBinding(View rootView, ImageView ivToolbarMainActionBtn,
            TextView tvToolbarMainTitle) {
        this.rootView = rootView;
        this.ivToolbarMainActionBtn = ivToolbarMainActionBtn;
        this.tvToolbarMainTitle = tvToolbarMainTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Throws before inflating, since without a parent the views would not be attached anywhere
        // bind could find them.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.toolbar_main, parent);
        // The parent, not the inflated result, is searched, because the layout's children were
        // added straight into it.
        return bind(parent);
    }

    public static ToolbarMainBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        // id is set before each lookup, so a break leaves it at the first missing child; with no
        // title view, id is R.id.tv_toolbar_main_title.
        missingId: {
            id = R.id.iv_toolbar_main_action_btn;
            ImageView ivToolbarMainActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivToolbarMainActionBtn == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_main_title;
            TextView tvToolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarMainTitle == null) {
                break missingId;
            }
            return new ToolbarMainBinding(rootView, ivToolbarMainActionBtn,
                tvToolbarMainTitle);
        }
        // Only reached after a break, turning the ID into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
